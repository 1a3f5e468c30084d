/*
 * Wraps one rounded avatar image in a FrameLayout, inflating the layout in the constructor and
 * then letting callers fill the image from a URL string, a user object or a drawable resource id.
 * Each setter reaches the binding's avatarImage and does nothing when the binding or that view is
 * null. The oval shape is set once at construction from a styled attribute, and later image loads
 * keep it.
 */
package com.renvelix.tm.view;

import app.ui.ImageLoaderKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.entity.User;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.res2.StyleableAttrs;

import app.ui.binding.AvatarBinding;

import app.ui2.AppUtilsKt;

public final class PortraitView extends FrameLayout {

    /**
     * Holds the inflated child views; set once in the main constructor, which every other
     * constructor ends up calling.
     */
    private AvatarBinding binding;

    public PortraitView(
            Context context) {
        // Mask 6 sets bits 2 and 4, so the synthetic constructor uses a null AttributeSet and a
        // zero default style.
        this(context, null, 0, 6, null);
    }

    // Fills in the defaults for the arguments flagged in the mask
    public static void loadAvatar$default(PortraitView portraitView, String str, Integer num, boolean z10, int i, Object obj) {
        // With mask 4, as setUser passes, only the flag is forced to false and the level passed in
        // is kept.
        if ((i & 2) != 0) {
            num = 0;
        }
        if ((i & 4) != 0) {
            z10 = false;
        }
        portraitView.loadAvatar(str, num, z10);
    }

    /**
     * Loads the string into the avatar image through AppUtilsKt.loadImage with its boolean set to
     * true, the same call setAvatar makes.
     */
    public final void loadAvatar(String str, Integer num, boolean z10) {
        RoundedImageView roundedImageView;
        AvatarBinding avatarBinding = this.binding;
        if (avatarBinding == null || (roundedImageView = avatarBinding.avatarImage) == null) {
            return;
        }
        AppUtilsKt.loadImage(roundedImageView, str, true);
    }

    public final void setAvatar(String str) {
        RoundedImageView roundedImageView;
        AvatarBinding avatarBinding = this.binding;
        if (avatarBinding == null || (roundedImageView = avatarBinding.avatarImage) == null) {
            return;
        }
        AppUtilsKt.loadImage(roundedImageView, str, true);
    }

    /**
     * Sets the resource directly on the view, unlike setLocalRes, which passes the id to
     * ImageLoaderKt.loadResource.
     */
    public final void setImageRes(int i) {
        RoundedImageView roundedImageView;
        AvatarBinding avatarBinding = this.binding;
        if (avatarBinding == null || (roundedImageView = avatarBinding.avatarImage) == null) {
            return;
        }
        roundedImageView.setImageResource(i);
    }

    public final void setLocalRes(int i) {
        ImageView imageView;
        AvatarBinding avatarBinding = this.binding;
        if (avatarBinding != null) {
            imageView = avatarBinding.avatarImage;
        } else {
            imageView = null;
        }
        if (imageView == null) {
            return;
        }
        ImageLoaderKt.loadResource(imageView, i);
    }

    public final void setUser(User user) {
        // A null user gives a null avatar and a null level, and both still reach loadAvatar.
        loadAvatar$default(this, user != null ? user.getAvatar() : null, user != null ? user.getMemberLevel() : null, false, 4, null);
    }

    public PortraitView(
            Context context,
            AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and only defaults the style to 0; this is the
        // constructor XML inflation calls.
        this(context, attributeSet, 0, 4, null);
    }

    public PortraitView(
            Context context,
            AttributeSet attributeSet, int i, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces the AttributeSet with null and bit 4 replaces the style with 0; other
        // bits are ignored.
        this(context, (i10 & 2) != 0 ? null : attributeSet, (i10 & 4) != 0 ? 0 : i);
    }

    public PortraitView(
            Context context,
            AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflation has to come first, because the styled-attribute code below reads avatarImage
        // from this binding.
        this.binding = AvatarBinding.inflate(LayoutInflater.from(context), this, true);

        // The first styled attribute decides whether the avatar is drawn as an oval
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.portraitView);
        boolean z10 = typedArray.getBoolean(0, true);
        AvatarBinding avatarBinding = this.binding;
        RoundedImageView roundedImageView = avatarBinding != null ? avatarBinding.avatarImage : null;
        if (roundedImageView != null) {
            roundedImageView.setOval(z10);
        }
        // Returns the TypedArray to the framework's pool, so it must not be read after this call.
        typedArray.recycle();
    }

}
