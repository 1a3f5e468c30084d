/*
 * Full-screen pager over a list of images and videos. Launcher.start puts the list and a start
 * index in the intent. initView2 reads them, closes the activity at once if the list is empty,
 * clamps the index, installs PageFragmentAdapter, and keeps an "n/total" label in sync through a
 * page-change callback. The adapter builds a VideoFragment for enabled entries and an
 * ImageFragment for everything else. It keys fragments by entry hash code through ItemIdUpdater
 * and containsItem. onDestroy unregisters the callback stored in pageChangeCallback.
 */
package com.renvelix.tm.ui.home.user;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.renvelix.tm.base.BaseActivity;

import app.ui.binding.PagerContainerBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import ui.presenter.ParcelableState;

import app.ui2.AppUtilsKt;

public final class VideoImageActivity extends BaseActivity<Void, Void, PagerContainerBinding> {
    public static final Launcher launcher = new Launcher(null);
    /**
     * Kept so onDestroy can unregister the same callback that initView2 registered.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;


    /**
     * ViewPager2 adapter that creates one fragment per entry, using the activity's fragment
     * manager and lifecycle.
     */
    public final class PageFragmentAdapter extends FragmentStateAdapter {
        private final List<ParcelableState> images;

        public PageFragmentAdapter(List<ParcelableState> list) {
            super(VideoImageActivity.this.getSupportFragmentManager(), VideoImageActivity.this.getLifecycle());
            Intrinsics.checkNotNullParameter(list, "list");
            this.images = list;
        }

        /**
         * Static accessor that lets ItemIdUpdater read the entry list.
         */
        public static final List<ParcelableState> getImages(PageFragmentAdapter adapter) {
            return adapter.images;
        }

        @Override
        public boolean containsItem(long itemId) {
            // Stays false unless the scan below finds an entry whose hash code equals itemId.
            // getItemId uses the same hash code, so ids it produced from the list are recognized.
            Ref.BooleanRef booleanRef = new Ref.BooleanRef();
            AppUtilsKt.runSafely(null, new Function0() {
                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    Iterable iterable = images;
                    long searchedId = itemId;
                    Ref.BooleanRef found = booleanRef;

                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (((ParcelableState) it.next()).hashCode() == searchedId) {
                            found.element = true;
                            break;
                        }
                    }
                }


            });

            return booleanRef.element;
        }


        @Override
        public Fragment createFragment(int position) {
            ParcelableState orNull = CollectionsKt.getOrNull(this.images, position);
            // An index outside the list gives null and falls back to an ImageFragment with an
            // empty path. Only a present, enabled entry becomes a VideoFragment, and getLabel
            // supplies the media path in both cases.
            return (orNull == null || !orNull.isEnabled()) ? ImageFragment.factory.create(orNull != null ? orNull.getLabel() : null) : VideoFragment.factory.create(orNull.getLabel());
        }

        @Override
        public int getItemCount() {
            return this.images.size();
        }

        // Item ids are the hash codes of the entries, falling back to the position.
        @Override
        public long getItemId(int position) {
            Ref.LongRef longRef = new Ref.LongRef();
            longRef.element = position;
            // The ref starts at the position, and ItemIdUpdater overwrites it with the entry's
            // hash code. The position remains as the id only if the update does not complete.
            AppUtilsKt.runSafely(null, new ItemIdUpdater(longRef, this, position));
            return longRef.element;
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, int index, ArrayList<ParcelableState> arrayList) {
            // Null context, a null list and an empty list all make the call a no-op, so the
            // activity never starts without pages.
            if (arrayList != null && !arrayList.isEmpty() && context != null) {
                Intent intent = new Intent(context, VideoImageActivity.class);
                intent.putExtra("ThisIndex", index);
                intent.putParcelableArrayListExtra("ThisData", arrayList);
                context.startActivity(intent);
            }
        }
    }

    public VideoImageActivity() {
        super(false);
    }

    /**
     * Static accessors used by the page callback and the onDestroy cleanup.
     */
    public static final PagerContainerBinding getBinding(VideoImageActivity videoImageActivity) {
        return videoImageActivity.getBinding();
    }

    public static final ViewPager2.OnPageChangeCallback getPageChangeCallback(VideoImageActivity videoImageActivity) {
        return videoImageActivity.pageChangeCallback;
    }


    @Override
    protected void initView2() {
        ViewPager2 viewPager2;
        TextView textView;

        Intent intent = getIntent();
        ArrayList parcelableArrayListExtra = intent != null ? intent.getParcelableArrayListExtra("ThisData") : null;
        // The activity cannot show anything without entries, so it finishes before inflating any
        // pages.
        if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
            finish();
            return;
        }
        Intent indexIntent = getIntent();
        // Keeps the requested index between 0 and size - 1. With 3 entries, an index of 7 becomes
        // 2, and -1 or a missing extra becomes 0.
        int clamp = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(indexIntent != null ? indexIntent.getIntExtra("ThisIndex", 0) : 0, 0), parcelableArrayListExtra.size() - 1);
        PagerContainerBinding binding = getBinding();
        if (binding != null && (viewPager2 = binding.pager) != null) {
            // The adapter must be set before setCurrentItem; otherwise there are no pages to
            // select.
            viewPager2.setAdapter(new PageFragmentAdapter(parcelableArrayListExtra));
        }
        PagerContainerBinding itemBinding = getBinding();
        if (itemBinding != null && (viewPager2 = itemBinding.pager) != null) {
            // Jumps to the start page without animating through the pages before it.
            viewPager2.setCurrentItem(clamp, false);
        }
        PagerContainerBinding callbackBinding = getBinding();
        if (callbackBinding != null && (viewPager2 = callbackBinding.pager) != null) {
            // Updates the label on every selection. Index 0 of 5 shows "1/5".
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int index) {
                    TextView pageText;
                    PagerContainerBinding binding = getBinding(VideoImageActivity.this);
                    if (binding == null) {
                        pageText = null;
                    } else {
                        pageText = binding.tabText;
                    }
                    if (pageText == null) {
                        return;
                    }
                    pageText.setText(index + 1 + "/" + parcelableArrayListExtra.size());
                }
            };

            // The callback is registered after the initial jump, so the label for the start page
            // is set directly below.
            viewPager2.registerOnPageChangeCallback(pageChangeCallback);


        }
        PagerContainerBinding textBinding = getBinding();
        if (textBinding == null || (textView = textBinding.tabText) == null) {
            return;
        }
        // Shows the start page's label, because the callback registered above does not fire for
        // the jump already made.
        textView.setText((clamp + 1) + "/" + parcelableArrayListExtra.size());
    }



    @Override
    protected PagerContainerBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        PagerContainerBinding inflate = PagerContainerBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }


    @Override
    protected void onDestroy() {

        // Unregisters the page callback only when both the callback and the pager still exist,
        // wrapped in AppUtilsKt.runSafely. The superclass onDestroy runs afterwards.
        AppUtilsKt.runSafely(null, new Function0() {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                ViewPager2.OnPageChangeCallback callback = getPageChangeCallback(VideoImageActivity.this);
                if (callback != null && getBinding(VideoImageActivity.this) != null && getBinding(VideoImageActivity.this).pager != null) {
                    getBinding(VideoImageActivity.this).pager.unregisterOnPageChangeCallback(callback);
                }
            }


        });

        super.onDestroy();
    }
}
