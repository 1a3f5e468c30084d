/*
 * ViewPager adapter for a row of media previews. Each page is one inflated view that also serves
 * as the page's key object. Video items show their image in the video layout and photo items show
 * their cover in the image layout. A tap on any page rebuilds the whole list as ParcelableState
 * entries and opens VideoImageActivity at the tapped index.
 */
package com.renvelix.tm.ui.home.user;

import androidx.viewpager.widget.PagerAdapter;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.MediaItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ui.presenter.ParcelableState;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PreviewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<MediaItem> images;

    public PreviewPagerAdapter(Context context, List<MediaItem> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "images");
        this.context = context;
        this.images = list;
    }

    /**
     * Converts every item, not only the tapped one, so the opened viewer can page through the full
     * set starting at position.
     */
    private final void openPreview(final int position) {
        ArrayList<ParcelableState> arrayList = new ArrayList();
        Iterable<MediaItem> list = this.images;
        // Presizes the list to the item count, or to 10 when the size is not known.
        Collection states = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MediaItem mediaItem : list) {
            // Each state is built from the item's video flag and its cover.
            states.add(new ParcelableState(mediaItem.isVideo(), mediaItem.getCover()));
        }
        arrayList.addAll((Collection) states);
        // Launcher.start does nothing for an empty list, so tapping with no items opens nothing.
        VideoImageActivity.launcher.start(this.context, position, arrayList);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The object returned by instantiateItem is the page view itself, so it can be removed
        // from the container directly.
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Video and photo items use different layouts, and both load into a view with id ivCover.
        if (this.images.get(position).isVideo()) {
            View view = View.inflate(this.context, R.layout.item_preview_video, null);
            View findViewById = view.findViewById(R.id.ivCover);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            // Video pages show getImage in the cover slot, while photo pages below use getCover.
            AppUtilsKt.loadImage((ImageView) findViewById, this.images.get(position).getImage(), true, false, false, false);
            ClickUtils.setOnClickAction(view, new Function0() {
                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    openPreview(position);
                }
            });
            container.addView(view);
            Intrinsics.checkNotNull(view);
            return view;
        }
        View imageItemView = View.inflate(this.context, R.layout.item_preview_image, null);
        // Photo pages attach the tap handler before loading the picture, which is the reverse of
        // the video branch. Both branches still add the view to the container before returning it.
        ClickUtils.setOnClickAction(imageItemView, new Function0() {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                openPreview(position);
            }
        });
        View coverView = imageItemView.findViewById(R.id.ivCover);
        Intrinsics.checkNotNullExpressionValue(coverView, "findViewById(...)");
        AppUtilsKt.loadImage((ImageView) coverView, this.images.get(position).getCover(), true, false, false, false);
        container.addView(imageItemView);
        Intrinsics.checkNotNull(imageItemView);
        return imageItemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // Matches instantiateItem, which returns the view itself as the page key.
        return Intrinsics.areEqual(view, object);
    }

    public final void onIdle() {
    }

    public final void onPageSelectedIndex(int position) {
    }
}
