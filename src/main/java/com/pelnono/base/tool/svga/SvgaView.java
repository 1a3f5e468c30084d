/*
 * A ConstraintLayout showing a gift effect: an SVGA animation in svgaImage and a "× count" label
 * in giftCount, drawn in an asset font and faded in. The binding is inflated once in the
 * constructor, and every method reads views through it. playVideo sets the drawable, starts
 * playback, attaches the callback, then runs the same label steps as showGiftCount. setSizeMode
 * only changes how the animation is scaled. Each step checks the binding and the view first and is
 * skipped when either is null.
 */
package com.pelnono.base.tool.svga;

import databinding.SvgaBinding;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;
import resid.AnimationResIds;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SvgaView extends ConstraintLayout {

    /**
     * Inflated with attach set to true, so the layout's views become children of this view;
     * nullable, hence the repeated checks before each use.
     */
    @Nullable
    private SvgaBinding binding;

    public SvgaView(@Nullable Context context) {
        super(context);

        binding = SvgaBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Updates only the label: sets the asset font, writes text such as "× 5" for count 5, then
     * loads the fade-in and starts it.
     */
    public final void showGiftCount(int count) {
        TextView textView;
        if (binding != null) {
            textView = binding.giftCount;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setTypeface(Typeface
                    .createFromAsset(getContext().getAssets(), "fonts/font_gift_num.otf"));
        }

        TextView textView2;
        if (binding != null) {
            textView2 = binding.giftCount;
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            textView2.setText("× " + count);
        }

        View view;
        if (binding != null) {
            view = binding.giftCount;
        } else {
            view = null;
        }
        if (view != null) {
            // setAnimation only attaches the loaded animation; the next block reads it back from
            // the view and starts it.
            view.setAnimation(AnimationUtils.loadAnimation(getContext(), AnimationResIds.fadeInAnim));
        }

        View view2;
        if (binding != null) {
            view2 = binding.giftCount;
        } else {
            view2 = null;
        }
        if (view2 != null) {
            Animation animation;
            if (view2 != null) {
                animation = view2.getAnimation();
            } else {
                animation = null;
            }
            if (animation != null) {
                animation.start();
            }
        }
    }

    /**
     * The label steps run even when svgaImage is absent, as long as the binding and giftCount
     * exist.
     */
    public final void playVideo(@NonNull SVGAVideoEntity videoItem, int count, SVGACallback callback) {
        com.opensource.svgaplayer.SVGAImageView imageView;
        // 礼物特效
        if (binding != null) {
            imageView = binding.svgaImage;
        } else {
            imageView = null;
        }
        if (imageView != null) {
            SVGAImageView sVGAImageView = imageView;
            // Wrapping the parsed entity in an SVGADrawable makes it the image view's content
            // before playback starts.
            sVGAImageView.setImageDrawable(new SVGADrawable(videoItem));
            sVGAImageView.startAnimation();
            sVGAImageView.setCallback(callback);
        }

        TextView textView;
        if (binding != null) {
            textView = binding.giftCount;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setTypeface(Typeface
                    .createFromAsset(getContext().getAssets(), "fonts/font_gift_num.otf"));
        }

        TextView textView2;
        if (binding != null) {
            textView2 = binding.giftCount;
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            // Same format as showGiftCount: count 12 shows "× 12".
            textView2.setText("× " + count);
        }

        View view;
        if (binding != null) {
            view = binding.giftCount;
        } else {
            view = null;
        }
        if (view != null) {
            view.setAnimation(AnimationUtils.loadAnimation(getContext(), AnimationResIds.fadeInAnim));
        }

        View view2;
        if (binding != null) {
            view2 = binding.giftCount;
        } else {
            view2 = null;
        }
        if (view2 != null) {
            Animation animation;
            if (view2 != null) {
                animation = view2.getAnimation();
            } else {
                animation = null;
            }
            if (animation != null) {
                animation.start();
            }
        }
    }

    /**
     * Only an exact, case-sensitive "FULL_SCREEN" crops the animation to fill the view. Any other
     * string, null included, fits it inside the view. With no binding or image view, nothing
     * changes.
     */
    public final void setSizeMode(String size) {
        ImageView imageView;

        if (binding != null) {
            imageView = binding.svgaImage;
        } else {
            imageView = null;
        }

        if (imageView == null) {
            return;
        }

        imageView.setScaleType(Intrinsics.areEqual(size, "FULL_SCREEN")
                ? ImageView.ScaleType.CENTER_CROP
                : ImageView.ScaleType.CENTER_INSIDE);
    }


}
