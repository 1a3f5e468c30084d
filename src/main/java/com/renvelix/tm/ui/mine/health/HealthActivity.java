/*
 * Collects two pictures in a two-slot form and sends their file paths through the presenter. A tap
 * on an empty slot opens the image picker with that slot's request code (3001 or 3002).
 * onActivityResult stores the returned path and swaps the slot's hint for its clear icon, and the
 * clear icon undoes this. The two path fields are the shared state: they decide whether a tap
 * picks or previews, and submit refuses to send until both are set. The progress dialog is built
 * in initView2, shown by submit and dismissed by onError, so initView2 must run before either.
 */
package com.renvelix.tm.ui.mine.health;


import app.ui.ImageLoaderKt;
import org.jetbrains.anko.Sdk27PropertiesKt;

import app.dialog.MessageProgressDialog;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.app.Dialog;
import android.content.Intent;
import java.util.ArrayList;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.ui.ImageExplorerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import app.ui.binding.FrameImageTextBinding;
import databinding.HealthBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import presenter.HealthPresenter;

/**
 * Object is the view type, HealthPresenter the presenter and HealthBinding the layout;
 * createBinding and createPresenter supply the last two, and ErrorView brings in onError.
 */
public final class HealthActivity extends BaseActivity<Object, HealthPresenter, HealthBinding> implements ErrorView {

    public static final Companion companion = new Companion(null);

    /**
     * File path picked for the first slot, or null while the slot is empty. It is set only in
     * onActivityResult and cleared only by the first clear icon.
     */
    private String firstImagePath;
    private String secondImagePath;
    /**
     * Null until initView2 runs.
     */
    private MessageProgressDialog progress;

    public HealthActivity() {
        super(false);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }


    /**
     * Confirmation for the exit button; only a positive button is set, and confirming finishes the
     * activity.
     */
    private final void showExitDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(R.string.supp_cancel_dialog_title)
            .setMessage(R.string.supp_cancel_dialog_message)
            .setPositiveButton(R.string.app_confirm_text, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    HealthActivity.this.finish();
                }
            })
            .show();
    }

    @Override
    protected void initView2() {
        // Built before any click handler is attached, so submit and onError can use it.
        this.progress = new MessageProgressDialog(this, R.string.submitting, false);

        // Each view below is reached through a fresh getBinding call with its own null checks, so
        // a missing binding or header only skips that one step.
        HealthBinding binding = (HealthBinding) getBinding();
        ImageView imageView = null;
        FrameImageTextBinding frameImageTextBinding;
        TextView labelText = (binding == null || (frameImageTextBinding = binding.header) == null) ? null : frameImageTextBinding.labelText;
        if (labelText != null) {
            Sdk27PropertiesKt.setTextResource(labelText, R.string.form_title_personal_health_info);
        }

        HealthBinding binding2 = (HealthBinding) getBinding();
        FrameImageTextBinding frameImageTextBinding2;
        if (binding2 != null && (frameImageTextBinding2 = binding2.header) != null) {
            imageView = frameImageTextBinding2.iconImage;
        }
        // The header icon finishes at once, without the confirmation the exit button asks for.
        ClickUtils.setOnViewClick(imageView, new Function0() {
            @Override
            public Object invoke() {
                HealthActivity.this.finish();
                return Unit.INSTANCE;
            }
        });

        HealthBinding binding3 = (HealthBinding) getBinding();
        TextView exitButton;
        if (binding3 != null && (exitButton = binding3.exitButton) != null) {
            ClickUtils.setOnViewClick(exitButton, new Function0() {
                @Override
                public Object invoke() {
                    HealthActivity.this.showExitDialog();
                    return Unit.INSTANCE;
                }
            });
        }

        HealthBinding binding4 = (HealthBinding) getBinding();
        RoundedImageView firstPlaceholder;
        // Sample picture for the first slot. A tap opens the explorer on a one-item list holding
        // the drawable id, with first argument 0 where picked files pass 1.
        if (binding4 != null && (firstPlaceholder = binding4.firstPlaceholder) != null) {
            ImageLoaderKt.loadResource(firstPlaceholder, R.drawable.ic_health_face);
            ClickUtils.setOnViewClick(firstPlaceholder, new Function0() {
                @Override
                public Object invoke() {
                    ImageExplorerActivity.Launcher.start(HealthActivity.this, 0, CollectionsKt.listOf(R.drawable.ic_health_face), 0, 0);
                    return Unit.INSTANCE;
                }
            });
        }

        HealthBinding binding5 = (HealthBinding) getBinding();
        RoundedImageView secondPlaceholder;
        if (binding5 != null && (secondPlaceholder = binding5.secondPlaceholder) != null) {
            ImageLoaderKt.loadResource(secondPlaceholder, R.drawable.ic_health_eye);
            ClickUtils.setOnViewClick(secondPlaceholder, new Function0() {
                @Override
                public Object invoke() {
                    ImageExplorerActivity.Launcher.start(HealthActivity.this, 0, CollectionsKt.listOf(R.drawable.ic_health_eye), 0, 0);
                    return Unit.INSTANCE;
                }
            });
        }

        HealthBinding binding6 = (HealthBinding) getBinding();
        RoundedImageView firstImage;
        // An empty slot (firstImagePath null) opens the picker with request code 3001, which
        // onActivityResult maps back to this slot. A filled slot previews its stored path as a
        // one-item list instead.
        if (binding6 != null && (firstImage = binding6.firstImage) != null) {
            ClickUtils.setOnViewClick(firstImage, new Function0() {
                @Override
                public Object invoke() {
                    if (HealthActivity.this.firstImagePath == null) {
                        AppUtilsKt.openImagePicker(HealthActivity.this, 3001, false);
                    } else {
                        ImageExplorerActivity.Launcher.start(HealthActivity.this, 1, CollectionsKt.listOf(HealthActivity.this.firstImagePath), 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        HealthBinding binding7 = (HealthBinding) getBinding();
        RoundedImageView secondImage;
        // Same as the first slot, with request code 3002 and secondImagePath.
        if (binding7 != null && (secondImage = binding7.secondImage) != null) {
            ClickUtils.setOnViewClick(secondImage, new Function0() {
                @Override
                public Object invoke() {
                    if (HealthActivity.this.secondImagePath == null) {
                        AppUtilsKt.openImagePicker(HealthActivity.this, 3002, false);
                    } else {
                        ImageExplorerActivity.Launcher.start(HealthActivity.this, 1, CollectionsKt.listOf(HealthActivity.this.secondImagePath), 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        HealthBinding binding8 = (HealthBinding) getBinding();
        ImageView firstClear;
        // Clearing is the inverse of onActivityResult: path, picture, clear icon and hint all go
        // back to the empty state.
        if (binding8 != null && (firstClear = binding8.firstClear) != null) {
            ClickUtils.setOnViewClick(firstClear, new Function0() {
                @Override
                public Object invoke() {
                    // With the path null again, the next tap on the image opens the picker and
                    // submit rejects the form.
                    HealthActivity.this.firstImagePath = null;
                    HealthBinding binding = (HealthBinding) HealthActivity.this.getBinding();
                    ImageView firstImage = binding != null ? binding.firstImage : null;
                    if (firstImage != null) {
                        firstImage.setImageDrawable(null);
                    }
                    HealthBinding binding2 = (HealthBinding) HealthActivity.this.getBinding();
                    ImageView firstClear2;
                    if (binding2 != null && (firstClear2 = binding2.firstClear) != null) {
                        AppUtilsKt.hideView(firstClear2);
                    }
                    HealthBinding binding3 = (HealthBinding) HealthActivity.this.getBinding();
                    ImageView firstHint;
                    if (binding3 != null && (firstHint = binding3.firstHint) != null) {
                        AppUtilsKt.showView(firstHint);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        HealthBinding binding9 = (HealthBinding) getBinding();
        ImageView secondClear;
        if (binding9 != null && (secondClear = binding9.secondClear) != null) {
            ClickUtils.setOnViewClick(secondClear, new Function0() {
                @Override
                public Object invoke() {
                    // Same reset for the second slot.
                    HealthActivity.this.secondImagePath = null;
                    HealthBinding binding = (HealthBinding) HealthActivity.this.getBinding();
                    ImageView secondImage = binding != null ? binding.secondImage : null;
                    if (secondImage != null) {
                        secondImage.setImageDrawable(null);
                    }
                    HealthBinding binding2 = (HealthBinding) HealthActivity.this.getBinding();
                    ImageView secondClear2;
                    if (binding2 != null && (secondClear2 = binding2.secondClear) != null) {
                        AppUtilsKt.hideView(secondClear2);
                    }
                    HealthBinding binding3 = (HealthBinding) HealthActivity.this.getBinding();
                    ImageView secondHint;
                    if (binding3 != null && (secondHint = binding3.secondHint) != null) {
                        AppUtilsKt.showView(secondHint);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        HealthBinding binding10 = (HealthBinding) getBinding();
        Button submitButton;
        if (binding10 != null && (submitButton = binding10.submitButton) != null) {
            ClickUtils.setOnViewClick(submitButton, new Function0() {
                @Override
                public Object invoke() {
                    HealthActivity.this.submit();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /** The picker's answer for a slot (request 3001 or 3002): the picture shows, its clear icon replaces the hint. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent gives null items, which the guard below rejects.
        ArrayList<String> items = data == null ? null : data.getStringArrayListExtra("extra_result_items");
        // Returns unless the result code is 1004, the list has at least one entry and the request
        // is one of the two slot codes; other requests only reach the superclass call above.
        if (resultCode != 1004 || items == null || items.isEmpty() || (requestCode != 3001 && requestCode != 3002)) return;
        boolean first = requestCode == 3001;
        // Only the first entry is used. For example, request 3002 with items [a, b] stores a as
        // secondImagePath and ignores b.
        if (first) this.firstImagePath = items.get(0);
        else this.secondImagePath = items.get(0);
        HealthBinding binding = (HealthBinding) getBinding();
        // The path is already stored at this point, so even without a binding the slot counts as
        // filled for submit.
        if (binding == null) return;
        AppUtilsKt.loadImage(first ? binding.firstImage : binding.secondImage, items.get(0));
        AppUtilsKt.showView(first ? binding.firstClear : binding.secondClear);
        AppUtilsKt.hideView(first ? binding.firstHint : binding.secondHint);
    }

    /**
     * The slots are checked in order, so with both empty only the first-picture message appears.
     * Once both paths are set, the dialog is shown and the presenter gets the two paths.
     */
    private final void submit() {
        if (this.firstImagePath == null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(this, R.string.supp_missing_first_picture, 0);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
            return;
        }
        if (this.secondImagePath == null) {
            Toast toast2 = Toast.makeText(this, R.string.supp_missing_second_picture, 0);
            toast2.show();
            Intrinsics.checkExpressionValueIsNotNull(toast2, "Toast\n        .makeText(…         show()\n        }");
            return;
        }
        Dialog messageProgressDialog = this.progress;
        // If initView2 has not run, this throws an UninitializedPropertyAccessException named
        // mProgress instead of going on.
        if (messageProgressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgress");
            messageProgressDialog = null;
        }
        // Shown before the upload starts; onError dismisses it.
        messageProgressDialog.show();
        HealthPresenter presenter = (HealthPresenter) getPresenter();
        if (presenter != null) {
            // The array fixes the list order: index 0 holds the first slot and index 1 the second.
            // checkNotNull restates what the two checks above already ensure.
            String[] strArr = new String[2];
            String str = this.firstImagePath;
            Intrinsics.checkNotNull(str);
            strArr[0] = str;
            String str2 = this.secondImagePath;
            Intrinsics.checkNotNull(str2);
            strArr[1] = str2;
            presenter.submitImages((Collection) CollectionsKt.listOf(strArr));
        }
    }

    /**
     * A failed upload or submit closes the progress dialog, so the form can be sent again.
     */
    @Override
    public void onError(Throwable error) {
        this.progress.dismiss();
        super.onError(error);
    }

    @Override
    protected HealthBinding createBinding(LayoutInflater layoutInflater) {
        // Kotlin null checks: a null inflater or a null inflated binding throws at once.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        HealthBinding inflate = HealthBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected HealthPresenter createPresenter() {
        return new HealthPresenter();
    }
}
