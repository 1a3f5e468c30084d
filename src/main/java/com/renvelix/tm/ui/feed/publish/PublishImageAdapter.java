package com.renvelix.tm.ui.feed.publish;

import publish.MediaItem;

import kotlin.Unit;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.internal.ImageCacheDirs;

import kotlin.jvm.internal.Intrinsics;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PublishImageAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    /**
     * Null until setListener is called; taps on the add tile are ignored before then.
     */
    private AddClickListener listener;

    public interface AddClickListener {
        void onAddClick();
    }

    // The item with uri "content://add_image" is the "add" tile, not a picked media
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(mediaItem, "item");
        // Both kinds of row use the same cover view, and only the click handler and image source
        // differ.
        final RoundedImageView roundedImageView = (RoundedImageView) baseViewHolder.getView(R.id.coverImage);
        if (Intrinsics.areEqual(mediaItem.getUri().toString(), "content://add_image")) {
            roundedImageView.setImageResource(2131231185);
            ClickUtils.setOnViewClick(roundedImageView, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    PublishImageAdapter.AddClickListener addClickListener = PublishImageAdapter.this.listener;
                    if (addClickListener != null) {
                        addClickListener.onAddClick();
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            AppUtilsKt.loadImage(roundedImageView, mediaItem.getUri());
            ClickUtils.setOnViewClick(roundedImageView, new ImagePreviewClickAction(mediaItem, this, roundedImageView));
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.delImage);
        // The add tile never shows a delete button.
        imageView.setVisibility(Intrinsics.areEqual(mediaItem.getUri().toString(), "content://add_image") ? View.GONE : View.VISIBLE);
        // The position is read from the holder when the delete button is tapped, not when the row
        // is bound, so it stays correct after earlier rows are removed.
        ClickUtils.setOnViewClick(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PublishImageAdapter.this.removeItem(baseViewHolder.getAbsoluteAdapterPosition());
                return Unit.INSTANCE;
            }
        });
    }

    public PublishImageAdapter(int i) {
        super(i);
    }

    /**
     * Inside runSafely, removes the row, then looks for the add tile and appends a new one if none
     * is left. Example: removing one of nine images, where addImages left no tile, brings the tile
     * back at the end.
     */
    private final void removeItem(final int position) {
        AppUtilsKt.runSafely(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Object placeholder;
                PublishImageAdapter.this.removeAt(position);
                Iterator<MediaItem> it = PublishImageAdapter.this.getData().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        placeholder = null;
                        break;
                    } else {
                        placeholder = it.next();
                        if (Intrinsics.areEqual(((MediaItem) placeholder).getUri().toString(), "content://add_image")) {
                            break;
                        }
                    }
                }
                if (placeholder == null) {
                    PublishImageAdapter publishImageAdapter = PublishImageAdapter.this;
                    Uri uriParse = Uri.parse("content://add_image");
                    Intrinsics.checkNotNullExpressionValue(uriParse, "parse(this)");
                    publishImageAdapter.addData(new MediaItem(uriParse, false));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Rejects new picks while a video is present. Otherwise it removes the add tile and appends
     * one MediaItem per picked LocalMedia, marked as video by its MIME type. It then re-appends
     * the tile only if the list has fewer than nine entries and still holds no video.
     */
    public final void addImages(List<? extends LocalMedia> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (hasVideo()) {
            ToastUtils2.showToast(this, "只能添加一个视频");
            return;
        }
        Iterator<MediaItem> it = getData().iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().getUri().toString(), "content://add_image")) {
                break;
            } else {
                i++;
            }
        }
        // An index of -1 means no tile was found, so nothing is removed.
        if (i >= 0) {
            removeAt(i);
        }
        Iterable<? extends LocalMedia> iterable = list;
        Collection<MediaItem> newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<? extends LocalMedia> it2 = iterable.iterator();
        while (it2.hasNext()) {
            LocalMedia localMedia = it2.next();
            newItems.add(new MediaItem(ImageCacheDirs.INSTANCE.parseUri(localMedia.getPath()), PictureMimeType.isHasVideo(localMedia.getMimeType())));
        }
        addData(newItems);
        // Example: 3 images plus 6 new picks gives 9 entries, so no tile is added; 3 plus 2 gives
        // 5 entries and the tile returns.
        if (getData().size() >= 9 || hasVideo()) {
            return;
        }
        Uri uri2 = Uri.parse("content://add_image");
        Intrinsics.checkNotNullExpressionValue(uri2, "parse(this)");
        addData(new MediaItem(uri2, false));
    }

    /**
     * Counts entries that are neither the add tile nor a video; an empty list returns 0, and a
     * count that overflows int throws through throwCountOverflow.
     */
    public final int getImageCount() {
        Iterable<MediaItem> data = getData();
        int count = 0;
        if ((data instanceof Collection) && ((Collection<MediaItem>) data).isEmpty()) {
            return 0;
        }
        Iterator<MediaItem> it = data.iterator();
        while (it.hasNext()) {
            MediaItem mediaItem = it.next();
            if (!Intrinsics.areEqual(mediaItem.getUri().toString(), "content://add_image") && !mediaItem.isVideo() && (count = count + 1) < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        return count;
    }

    /**
     * Counts images and videos alike, skipping only the add tile; validateAndPublish uses it to
     * decide whether text is required.
     */
    public final int getNonAddCount() {
        Iterable<MediaItem> data = getData();
        int count = 0;
        if ((data instanceof Collection) && ((Collection<MediaItem>) data).isEmpty()) {
            return 0;
        }
        Iterator<MediaItem> it = data.iterator();
        while (it.hasNext()) {
            if (!Intrinsics.areEqual(it.next().getUri().toString(), "content://add_image") && (count = count + 1) < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        return count;
    }

    /**
     * Stops at the first video found; an empty list or one with no video returns false.
     */
    public final boolean hasVideo() {
        Iterator<MediaItem> it = getData().iterator();
        Object found;
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
        } while (!((MediaItem) found).isVideo());
        return found != null;
    }

    public final void setListener(AddClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
