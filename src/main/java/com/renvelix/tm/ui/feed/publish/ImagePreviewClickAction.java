/*
 * Click action for a picked tile in the publish grid: a video opens VideoExplorerActivity with its
 * URI string, and an image opens a viewer over all picked images, starting at the tapped one. The
 * image list is rebuilt from the adapter on each click, skipping the add tile and videos, so it
 * reflects removals made after the tile was bound.
 */
package com.renvelix.tm.ui.feed.publish;

import publish.MediaItem;

import kotlin.Unit;

import android.content.Context;

import app.ui2.PopupDialogs;

import kotlin.jvm.functions.Function0;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.ui.VideoExplorerActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class ImagePreviewClickAction extends Lambda implements Function0 {

    final MediaItem item;
    final PublishImageAdapter adapter;
    final RoundedImageView view;

    ImagePreviewClickAction(MediaItem item, PublishImageAdapter adapter, RoundedImageView view) {
        super(0);
        this.item = item;
        this.adapter = adapter;
        this.view = view;
    }

    /**
     * Page-change callback for the viewer; it only checks its argument and does nothing else.
     */
    private static final void onPreviewChanged(ImageViewerPopupView imageViewerPopupView, int i) {
        Intrinsics.checkNotNullParameter(imageViewerPopupView, "<anonymous parameter 0>");
    }

    @Override
    public Object invoke() {
        openPreview();
        return Unit.INSTANCE;
    }

    public final void openPreview() {
        if (item.isVideo()) {
            VideoExplorerActivity.Companion companion = VideoExplorerActivity.Companion;
            Context context = adapter.getContext();
            String string = item.getUri().toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            companion.start(context, 1, string);
            return;
        }
        ArrayList<MediaItem> images = new ArrayList<>();
        for (MediaItem mediaItem : adapter.getData()) {
            if (!Intrinsics.areEqual(mediaItem.getUri().toString(), "content://add_image") && !mediaItem.isVideo()) {
                images.add(mediaItem);
            }
        }
        // Finds the tapped item's position among the images by equality: for images A, B, C and a
        // tap on B, index ends at 1. If the item is not found, index becomes -1 and no viewer
        // opens.
        int size = images.size();
        int index = 0;
        int i = 0;
        while (true) {
            if (i >= size) {
                index = -1;
                break;
            }
            MediaItem candidate = images.get(i);
            i++;
            if (Intrinsics.areEqual(candidate, item)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            PopupDialogs.showImageVideoViewer(adapter.getContext(), view, index, images, (popupView, position) -> onPreviewChanged(popupView, position));
        }
    }
}
