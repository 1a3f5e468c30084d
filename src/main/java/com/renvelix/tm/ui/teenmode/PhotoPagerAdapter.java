/*
 * Pager adapter that shows one image per photo path for TeenModeFeedDetailActivity and opens a
 * full-screen image viewer when a page is tapped. Each page view is inflated, added to the
 * container and returned as its own key, which isViewFromObject compares by identity and
 * destroyItem removes again. Image loading and the tap handler are set up inside an
 * AppUtilsKt.runOnMain block.
 */
package com.renvelix.tm.ui.teenmode;


import app.ui2.AppUtilsKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.renvelix.tm.R;

import app.ui2.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PhotoPagerAdapter extends PagerAdapter {
    /**
     * The same list backs getCount, each page's image and the viewer's URL list, so a pager
     * position is also the viewer index.
     */
    final List<String> photos;
    /**
     * Used as the context for inflating each page and for building the image-viewer popup.
     */
    final TeenModeFeedDetailActivity activity;

    PhotoPagerAdapter(List<String> photos, TeenModeFeedDetailActivity activity) {
        this.photos = photos;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View inflate = View.inflate(this.activity, R.layout.item_image_simple, null);
        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                String str = photos.get(position);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
                // The page loads the stored path as given, while the viewer below gets prefixed
                // URLs.
                AppUtilsKt.loadImage(imageView, str, true, false, false, false);
                View view = inflate;
                ClickUtils.setOnViewClick(view, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
                        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.imageView);
                        // Every path receives the same fixed base prefix, in pager order, so the
                        // viewer can open at position. For example, tapping page 1 of three photos
                        // opens the viewer on the second URL.
                        ArrayList urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(photos, 10));
                        for (String photo : photos) {
                            urls.add("https://cdn.photos.example/" + photo);
                        }
                        // the source view is not updated while paging through the viewer
                        builder.asImageViewer(imageView2, position, urls, (popupView, index) -> {
                        }, new com.lxj.xpopup.util.SmartGlideImageLoader()).isShowSaveButton(false).show();
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        container.addView(inflate);
        // The view itself is the page key, which is why isViewFromObject is an identity check and
        // destroyItem can cast the key back to a View.
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
