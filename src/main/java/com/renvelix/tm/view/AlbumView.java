/*
 * Displays one MediaItem tile, with image, play icon, badge and status text, from a layout merged
 * into this frame, and reports taps through an optional three-argument callback. For a null item
 * bindData shows an empty-slot placeholder, and for a real item it shows the item's picture.
 * bindData$default stands in for a default-argument call by filling omitted flags from a bit mask.
 * A tap passes the tile's image view, an integer code and the item: 11 for the empty slot, 12 for
 * the image and 0 for the play icon. The callback is read at tap time, so setItemAction works
 * before or after binding.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.entity.MediaItem;

import app.ui.binding.MergedItemBinding;

import app.ui.ImageLoaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class AlbumView extends FrameLayout {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

    }

    /**
     * Assigned in the constructor from the inflated layout; bindingOf exposes it to the click
     * lambdas.
     */
    private MergedItemBinding binding;

    public static final MergedItemBinding bindingOf(AlbumView view) {
        return view.binding;
    }

    /**
     * Bit 2 forces isNoBlur to false and bit 4 forces usePlay to true, whatever was passed, and
     * marker is ignored; mask 6 with (true, false) binds (false, true), and mask 0 keeps the
     * passed values.
     */
    public static void bindData$default(AlbumView alBumView, MediaItem photo, boolean isNoBlur, boolean usePlay, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isNoBlur = false;
        }
        if ((mask & 4) != 0) {
            usePlay = true;
        }
        alBumView.bindData(photo, isNoBlur, usePlay);
    }

    public final void bindData(MediaItem photo, boolean isNoBlur, boolean usePlay) {
        MergedItemBinding binding = this.binding;
        // For a null item the placeholder drawable depends on isNoBlur, a tap reports code 11 with
        // a null item, and the icon, badge and status text are all hidden before the method
        // returns.
        if (photo == null) {
            if (binding != null) {
                RoundedImageView image = binding.image;
                if (image != null) {
                    ImageLoaderKt.setImageRes(image, isNoBlur ? 2131231907 : 2131231894);
                }
            }
            if (binding != null) {
                RoundedImageView image = binding.image;
                if (image != null) {
                    ClickUtils.setOnViewClick(image, () -> {
                        Function3<ImageView, Integer, MediaItem, Unit> action = getItemAction();
                        if (action != null) {
                            MergedItemBinding current = bindingOf(this);
                            // The image view is fetched through bindingOf at tap time and passed
                            // as null if the binding is missing.
                            action.invoke(current != null ? current.image : null, 11, null);
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
            if (binding != null) {
                ImageView icon = binding.icon;
                if (icon != null) {
                    AppUtilsKt.hideView(icon);
                }
            }
            if (binding != null) {
                ImageView badge = binding.badge;
                if (badge != null) {
                    AppUtilsKt.hideView(badge);
                }
            }
            if (binding != null) {
                TextView statusText = binding.text;
                if (statusText != null) {
                    AppUtilsKt.hideView(statusText);
                    return;
                }
                return;
            }
            return;
        }
        if (binding != null) {
            ImageView badge = binding.badge;
            if (badge != null) {
                // The badge shows exactly when isNoBlur is true, which is the same flag that picks
                // getImage over getCover below.
                if (isNoBlur) {
                    AppUtilsKt.showView(badge);
                } else {
                    AppUtilsKt.hideView(badge);
                }
            }
        }
        if (binding != null) {
            RoundedImageView image = binding.image;
            if (image != null) {
                // isNoBlur true loads the item's image URL, and false loads its cover URL.
                String url = isNoBlur ? photo.getImage() : photo.getCover();
                // Mask 12: the third and fourth loading options keep their defaults.
                AppUtilsKt.loadImage(image, url, true, false, false, false);
            }
        }
        if (binding != null) {
            RoundedImageView image = binding.image;
            if (image != null) {
                ClickUtils.setOnViewClick(image, () -> {
                    Function3<ImageView, Integer, MediaItem, Unit> action = getItemAction();
                    if (action != null) {
                        MergedItemBinding current = bindingOf(this);
                        action.invoke(current != null ? current.image : null, 12, photo);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
        // With usePlay the icon is shown and a tap on it reports code 0 with the image view;
        // without usePlay the icon is only hidden.
        if (usePlay) {
            if (binding != null) {
                ImageView icon = binding.icon;
                if (icon != null) {
                    AppUtilsKt.showView(icon);
                }
            }
            if (binding != null) {
                ImageView icon = binding.icon;
                if (icon != null) {
                    ClickUtils.setOnViewClick(icon, () -> {
                        Function3<ImageView, Integer, MediaItem, Unit> action = getItemAction();
                        if (action != null) {
                            MergedItemBinding current = bindingOf(this);
                            action.invoke(current != null ? current.image : null, 0, photo);
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
        } else {
            if (binding != null) {
                ImageView icon = binding.icon;
                if (icon != null) {
                    AppUtilsKt.hideView(icon);
                }
            }
        }
        if (binding != null) {
            TextView statusText = binding.text;
            if (statusText != null) {
                // isNoPass is checked before isWait, so an item with both flags shows the no-pass
                // label; an item with neither flag hides the text.
                if (photo.isNoPass()) {
                    statusText.setText("未通过");
                    AppUtilsKt.showView(statusText);
                    return;
                } else if (photo.isWait()) {
                    statusText.setText("审核中");
                    AppUtilsKt.showView(statusText);
                    return;
                } else {
                    AppUtilsKt.hideView(statusText);
                    return;
                }
            }
            return;
        }
    }

    /**
     * Stays null until setItemAction is called; each tap handler checks it and does nothing while
     * it is null.
     */
    private Function3<? super ImageView, ? super Integer, ? super MediaItem, Unit> itemAction;

    @SuppressWarnings("unchecked")
    public final Function3<ImageView, Integer, MediaItem, Unit> getItemAction() {
        // The cast only narrows wildcard types, which are erased at runtime, so it cannot fail.
        return (Function3<ImageView, Integer, MediaItem, Unit>) this.itemAction;
    }

    public final void setItemAction(Function3<? super ImageView, ? super Integer, ? super MediaItem, Unit> itemAction) {
        this.itemAction = itemAction;
    }

    public AlbumView(Context context) {
        this(context, null, 0);
    }

    public AlbumView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All three constructors end here, so binding is set before any bindData call.
     */
    public AlbumView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        MergedItemBinding inflateInto = MergedItemBinding.inflateInto(LayoutInflater.from(context), this);
        this.binding = inflateInto;
    }
}
