/*
 * Builds one profile row from a type code, a text and a deletable flag: the type picks the end
 * icon, the text fills the label, and the flag shows or hides the start icon. Tapping the start
 * icon calls the delete action that is set at that moment and passes it the row's text. The action
 * can therefore be assigned or replaced after construction, and when none is set the tap does
 * nothing. The views are filled only once, in the constructor.
 */
package com.renvelix.tm.view;

import app.ui.ImageLoaderKt;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.binding.TextImageImageBinding;

import app.ui2.ClickUtils;

@SuppressLint("ViewConstructor")
public final class ProfileView extends FrameLayout {

    /**
     * Receives the text of the row being removed; while it is null, taps on the start icon are
     * ignored.
     */
    private Function1<? super String, Unit> deleteAction;
    private TextImageImageBinding binding;

    public ProfileView(
            Context context, int type, final String text, boolean deletable) {
        super(context);
        this.binding = TextImageImageBinding.inflate(LayoutInflater.from(context), this, true);
        ImageView imageView = this.binding != null ? this.binding.iconEnd : null;
        if (imageView != null) {
            // Icon depends on the profile item type
            int iconRes = 2131232035;
            switch (type) {
                case 2:
                    iconRes = 2131232058;
                    break;
                case 3:
                    iconRes = 2131232033;
                    break;
                case 4:
                    iconRes = 2131232064;
                    break;
                case 5:
                    iconRes = 2131232039;
                    break;
                case 6:
                    iconRes = 2131232054;
                    break;
                case 7:
                    iconRes = 2131232051;
                    break;
                case 8:
                    iconRes = 2131232056;
                    break;
                case 9:
                    iconRes = 2131232067;
                    break;
                case 10:
                case 11:
                    break;
                default:
                    iconRes = 2131232043;
                    break;
            }
            ImageLoaderKt.loadResource(imageView, iconRes);
        }
        TextView textView = this.binding != null ? this.binding.label : null;
        if (textView != null) {
            textView.setText(text);
        }
        ImageView imageView2 = this.binding != null ? this.binding.iconStart : null;
        if (imageView2 != null) {
            // A hidden start icon takes no layout space.
            imageView2.setVisibility(deletable ? View.VISIBLE : View.GONE);
        }
        // Tapping the start icon hands this item's text to the delete action
        ClickUtils.setOnViewClick(this.binding != null ? this.binding.iconStart : null, new Function0<Unit>() {

            public final void onDelete() {
                // The action is read at tap time rather than captured at construction, so an
                // action set later is the one that runs.
                Function1<String, Unit> deleteAction = ProfileView.this.getDeleteAction();
                if (deleteAction != null) {
                    deleteAction.invoke(text);
                }
            }

            @Override
            public Unit invoke() {
                // The Function0 contract needs a Unit result, so invoke delegates to onDelete and
                // returns Unit.INSTANCE.
                onDelete();
                return Unit.INSTANCE;
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getDeleteAction() {
        // The field accepts functions taking any supertype of String; the cast only narrows the
        // type callers see, and the function is only ever given the row's String text.
        return (Function1<String, Unit>) this.deleteAction;
    }

    public final void setDeleteAction(Function1<? super String, Unit> function1) {
        this.deleteAction = function1;
    }

    public ProfileView(
            Context context, int type, String text, boolean deletable, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 8 marks the flag as omitted, so it defaults to false and the start icon is
        // hidden.
        this(context, type, text, (mask & 8) != 0 ? false : deletable);
    }

}
