/*
 * Full-screen image page. Factory.create stores the media path in the "url" argument. loadData
 * sets tap-to-close and asks Glide to download the server's base URL plus "media/" plus that path
 * into a local file. When the file arrives, the callback runs ShowImageAction, which calls
 * showImage and then loadImage. loadImage reads the file's size and EXIF orientation and
 * configures the SubsamplingScaleImageView before handing it the file. Each step reads the binding
 * again and skips the view when the binding is gone.
 */
package com.renvelix.tm.ui.home.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.renvelix.tm.base.BaseFragment;

import app.ui.binding.ImageViewerBinding;

import imaging.FileTarget;
import imaging.ImageUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class ImageFragment extends BaseFragment<Void, Void, ImageViewerBinding> {
    /**
     * Shared factory used by VideoImageActivity's pager to build image pages with their path
     * argument.
     */
    public static final Factory factory = new Factory(null);


    public ImageFragment() {
        super(false);
    }

    /**
     * Configures the zoomable view for a downloaded file: scale type from the aspect ratio,
     * double-tap zoom from pixel count, then orientation, and the image last.
     */
    private final void loadImage(File file) {
        Context context = getContext();
        // The fragment can be detached by the time the download finishes; the screen-size helpers
        // below need a context.
        if (context == null) {
            return;
        }
        SubsamplingScaleImageView subsamplingScaleImageView;
        int[] imageSize = ImageUtils.getImageSize(file);
        int exifOrientation = ImageUtils.getExifOrientation(file.getAbsolutePath());
        float imageWidth = imageSize[0];
        float imageHeight = imageSize[1];
        float aspectRatio = (imageHeight * 1.0f) / imageWidth;
        // Compares the image's height/width with the display's width/height. For example, a
        // 1000x3000 image gives 3.0, which beats 1080/2340 ≈ 0.46, so it gets scale type 4
        // (SCALE_TYPE_START in this library) and opens at its top. Wider images get type 1
        // (SCALE_TYPE_CENTER_INSIDE) and fit whole on screen.
        if (aspectRatio > (ImageUtils.getDisplayWidth(context) * 1.0f) / ImageUtils.getDisplayHeight(context)) {
            ImageViewerBinding binding = getBinding();
            if (binding != null) {
                subsamplingScaleImageView = binding.image;
            } else {
                subsamplingScaleImageView = null;
            }
            if (subsamplingScaleImageView != null) {
                subsamplingScaleImageView.setMinimumScaleType(4);
            }
        } else {
            ImageViewerBinding scaleBinding = getBinding();
            if (scaleBinding != null) {
                subsamplingScaleImageView = scaleBinding.image;
            } else {
                subsamplingScaleImageView = null;
            }
            if (subsamplingScaleImageView != null) {
                subsamplingScaleImageView.setMinimumScaleType(1);
            }
        }

        // Guards the integer division below against a zero-area size.
        if ((imageSize[0] * imageSize[1]) != 0) {
            // Integer ratio of screen area to image area. A 500x500 image on a 1080x2340 screen
            // gives 2527200 / 250000 = 10. A 1000x3000 image gives 0, so for images larger than
            // the screen the zoom setting is skipped.
            int doubleTapZoomDpi = (ImageUtils.getScreenWidth(context) * ImageUtils.getDisplayHeight(context)) / (imageSize[0] * imageSize[1]);
            if (doubleTapZoomDpi > 0) {
                ImageViewerBinding zoomBinding = getBinding();
                if (zoomBinding != null) {
                    subsamplingScaleImageView = zoomBinding.image;
                } else {
                    subsamplingScaleImageView = null;
                }
                if (subsamplingScaleImageView != null) {
                    // A larger screen-to-image ratio gives a smaller dpi, and a smaller dpi means
                    // a deeper double-tap zoom. Ratio 10 gives 320 / 10 = 32.
                    subsamplingScaleImageView.setDoubleTapZoomDpi(320 / doubleTapZoomDpi);
                }
            }
        }
        ImageViewerBinding orientationBinding = getBinding();
        if (orientationBinding != null) {
            subsamplingScaleImageView = orientationBinding.image;
        } else {
            subsamplingScaleImageView = null;
        }
        if (subsamplingScaleImageView != null) {
            // Applies the EXIF rotation read at the start so the photo displays upright.
            subsamplingScaleImageView.setOrientation(exifOrientation);
        }
        ImageViewerBinding imageBinding = getBinding();
        if (imageBinding != null) {
            subsamplingScaleImageView = imageBinding.image;
        } else {
            subsamplingScaleImageView = null;
        }
        if (subsamplingScaleImageView != null) {
            // Passing the known dimensions lets the view lay out the image without decoding it
            // first.
            subsamplingScaleImageView.setImage(ImageSource.uri(Uri.fromFile(file)).dimensions(imageSize[0], imageSize[1]));
        }
    }

    /**
     * Static entry point that lets ShowImageAction trigger loading for a given fragment.
     */
    public static final void showImage(ImageFragment imageFragment, File file) {
        imageFragment.loadImage(file);
    }


    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ImageFragment create(String str) {
            ImageFragment imageFragment = new ImageFragment();
            Bundle bundle = new Bundle();
            // A null path is stored as "", so loadData always finds a string under "url".
            bundle.putString("url", str == null ? "" : str);
            imageFragment.setArguments(bundle);
            return imageFragment;
        }
    }

    @Override
    protected ImageViewerBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ImageViewerBinding inflate = ImageViewerBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }
    /**
     * Runs the setup steps in order: tap-to-close, then the download. Both depend on the fragment
     * still being attached.
     */
    @Override
    protected void loadData() {
        SubsamplingScaleImageView subsamplingScaleImageView;

        ImageViewerBinding binding = getBinding();
        if (binding != null && (subsamplingScaleImageView = binding.image) != null) {
            // Tapping the image closes the hosting activity through FinishAction, wrapped in
            // AppUtilsKt.runSafely.
            ClickUtils.setOnClickAction(subsamplingScaleImageView, new Function0() {
                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {

                    AppUtilsKt.runSafely(null, new FinishAction(ImageFragment.this));

                }

            });
        }
        Context context = getContext();
        if (context == null) {
            return;
        }

        Bundle arguments = getArguments();
        // Missing arguments or a missing key both become "", so the request URL then ends in
        // "media/".
        String string = arguments != null ? arguments.getString("url", "") : null;
        if (string == null) {
            string = "";
        }
        // Glide downloads to a file instead of decoding a bitmap, because
        // SubsamplingScaleImageView reads the file from disk itself.
        Glide.with(context).asFile().load(app.json.ApiClient.INSTANCE.getBaseUrl() + "media/" + string).into(new FileTarget() {
            @Override
            public void onLoadCleared(Drawable drawable) {
                super.onLoadCleared(drawable);
            }

            @Override
            public void onResourceReady(final File file, Transition<? super File> transition) {
                Intrinsics.checkNotNullParameter(file, "resource");
                super.onResourceReady(file, transition);
                // Hands the file to loadImage through ShowImageAction, wrapped in
                // AppUtilsKt.runSafely.
                AppUtilsKt.runSafely(null, new ShowImageAction(ImageFragment.this, file));

            }


        });

    }
}
