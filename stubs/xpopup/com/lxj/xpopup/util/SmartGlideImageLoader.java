// Stand-in for XPopup 2.x SmartGlideImageLoader: loads the image viewer's pages with Glide into zoomable PhotoViews.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final boolean highQuality;
    private final int errImg;

    public SmartGlideImageLoader() {
        this(false, 0);
    }

    /** highQuality loads the image at its full size; errImg (0 for none) shows when loading fails. */
    public SmartGlideImageLoader(boolean highQuality, int errImg) {
        this.highQuality = highQuality;
        this.errImg = errImg;
    }

    @Override
    public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar) {
        PhotoView photoView = new PhotoView(popupView.getContext());
        photoView.setOnClickListener(v -> popupView.dismiss());
        photoView.setOnLongClickListener(v -> {
            if (popupView.longPressListener != null) popupView.longPressListener.onLongPressed(popupView, position);
            return popupView.longPressListener != null;
        });
        progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> request = Glide.with(photoView).load(uri);
        Drawable placeholder = snapshot != null ? copy(snapshot.getDrawable()) : null;
        if (placeholder != null) request = request.placeholder(placeholder);
        if (errImg != 0) request = request.error(errImg);
        if (highQuality) request = request.override(Target.SIZE_ORIGINAL);
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(photoView);
        return photoView;
    }

    @Override
    public void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView) {
        Drawable shown = srcView != null ? copy(srcView.getDrawable()) : null;
        if (shown != null) snapshot.setImageDrawable(shown);
        else Glide.with(snapshot).load(uri).into(snapshot);
    }

    private static Drawable copy(Drawable drawable) {
        return drawable != null && drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : null;
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
