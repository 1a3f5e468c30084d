/*
 * Builds a simple icon-and-label row: the icon is chosen from the type code and, for type 3 only,
 * from the isGirl flag, and the text is shown in the label.
 */
package com.renvelix.tm.view;

import app.ui.ImageLoaderKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.binding.ItemRowBinding2;

@SuppressLint("ViewConstructor")
public final class ProfileView1 extends FrameLayout {

    private ItemRowBinding2 binding;

    public ProfileView1(
            Context context, int type, String text, boolean isGirl) {
        super(context);
        this.binding = ItemRowBinding2.inflate(LayoutInflater.from(context), this, true);
        ImageView imageView = this.binding != null ? this.binding.iconImage : null;
        if (imageView != null) {
            // Types 1 and 2 share an icon; type 3 depends on the flag
            ImageLoaderKt.loadResource(imageView, (type == 1 || type == 2) ? 2131233017 : type != 3 ? 2131233021 : isGirl ? 2131233025 : 2131233024);
        }
        TextView textView = this.binding != null ? this.binding.labelText : null;
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    public ProfileView1(
            Context context, int type, String text, boolean isGirl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 8 defaults isGirl to false, which only changes the icon for type 3.
        this(context, type, text, (mask & 8) != 0 ? false : isGirl);
    }

}
