/*
 * Inflates an ImageCardBinding into itself and shows the voice_image_on or voice_image_off
 * drawable depending on showTwo. Through MatchTipDialogOpenCertification, a tap on the text view
 * opens the certification center and then dismisses the dialog.
 */
package com.renvelix.tm.view.dialog.customdialog;

import app.ui.ImageLoaderKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.ImageCardBinding;

import app.ui2.ClickUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;

@SuppressLint({"ViewConstructor", "SetTextI18n"})
public final class MatchTipDialog extends CustomDialogSuperView {
    public MatchTipDialog(Context context, boolean showTwo) {
        super(context);
        ImageCardBinding binding = ImageCardBinding.inflate(LayoutInflater.from(context), this, true);
        RoundedImageView mTitleBack = binding.roundedImage;
        ImageLoaderKt.loadResource(mTitleBack, showTwo ? R.drawable.voice_image_on : R.drawable.voice_image_off);
        // The handler holds this dialog so it can dismiss it after launching; the dismissal only
        // takes effect if the host has set doDismiss.
        ClickUtils.setOnClickAction(binding.text, new MatchTipDialogOpenCertification(context, this));
    }
}
