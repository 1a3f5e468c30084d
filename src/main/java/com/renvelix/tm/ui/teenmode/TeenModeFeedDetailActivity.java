/*
 * Shows one TeenModeFeed passed in the intent under "feed": its title, its content and a swipeable
 * photo pager with a circle indicator. Companion.start puts the feed in the intent. bindFeed, run
 * through runOnMain from initView2, reads it back, fills the views, installs a PhotoPagerAdapter
 * and registers pageListener. onDestroy removes that same listener. A missing feed closes the
 * screen before anything is bound.
 */
package com.renvelix.tm.ui.teenmode;


import app.ui2.AppUtilsKt;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.BannerPagerBinding;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.TeenModeFeed;
import com.renvelix.tm.view.SimpleCircleIndicator;

import app.ui2.ClickUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TeenModeFeedDetailActivity extends BaseActivity {
    public static final Companion COMPANION = new Companion();
    /**
     * Kept in a field so the exact instance added in bindFeed can be removed in onDestroy. It
     * moves the indicator to the selected page; for example, swiping to the third of three photos
     * sets index 2.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    BannerPagerBinding binding = (BannerPagerBinding) TeenModeFeedDetailActivity.this.getBinding();
                    if (binding != null) {
                        SimpleCircleIndicator simpleCircleIndicator = binding.indicator;
                        if (simpleCircleIndicator != null) {
                            simpleCircleIndicator.setCurrentIndex(position);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null feed is left out of the intent, so bindFeed finds nothing and finishes the new
         * screen.
         */
        public final void start(Context context, TeenModeFeed feed) {
            if (context != null) {
                Intent intent = new Intent(context, TeenModeFeedDetailActivity.class);
                if (feed != null) {
                    intent.putExtra("feed", feed);
                }
                context.startActivity(intent);
            }
        }
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected BannerPagerBinding createBinding(LayoutInflater layoutInflater) {
        return BannerPagerBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The listener removal goes through runOnMain first, and super.onDestroy is called after
        // it.
        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return removePageListener(TeenModeFeedDetailActivity.this);
            }
        });
        super.onDestroy();
    }

    private static Unit removePageListener(TeenModeFeedDetailActivity activity) {
        BannerPagerBinding binding = (BannerPagerBinding) activity.getBinding();
        if (binding != null) {
            ViewPager viewPager = binding.pager;
            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(activity.pageListener);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void initView2() {
        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return bindFeed(TeenModeFeedDetailActivity.this);
            }
        });
    }

    private static Unit bindFeed(final TeenModeFeedDetailActivity activity) {
        final TeenModeFeed teenModeFeed;
        Intent intent = activity.getIntent();
        if (intent != null) {
            // Read with the same "feed" key that Companion.start writes.
            teenModeFeed = (TeenModeFeed) intent.getParcelableExtra("feed");
        } else {
            teenModeFeed = null;
        }
        // This early return also skips listener registration, so onDestroy's removal then has
        // nothing to remove.
        if (teenModeFeed == null) {
            activity.finish();
            return Unit.INSTANCE;
        }
        BannerPagerBinding iconBinding = (BannerPagerBinding) activity.getBinding();
        if (iconBinding != null) {
            ImageView imageView = iconBinding.icon;
            if (imageView != null) {
                ClickUtils.setOnViewClick(imageView, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        BannerPagerBinding titleBinding = (BannerPagerBinding) activity.getBinding();
        TextView textView = titleBinding != null ? titleBinding.labelThird : null;
        if (textView != null) {
            String title = teenModeFeed.getTitle();
            // A null title or content is shown as empty text rather than leaving the layout's own
            // text in place.
            if (title == null) {
                title = "";
            }
            textView.setText(title);
        }
        BannerPagerBinding contentBinding = (BannerPagerBinding) activity.getBinding();
        TextView textView2 = contentBinding != null ? contentBinding.labelSecond : null;
        if (textView2 != null) {
            String content = teenModeFeed.getContent();
            if (content == null) {
                content = "";
            }
            textView2.setText(content);
        }
        List<String> photos = teenModeFeed.getPhotos();
        if (photos == null) {
            // Null photos become an empty list, which gives an indicator count of 0 and a pager
            // with no pages.
            photos = CollectionsKt.emptyList();
        }
        BannerPagerBinding countBinding = (BannerPagerBinding) activity.getBinding();
        if (countBinding != null) {
            SimpleCircleIndicator simpleCircleIndicator = countBinding.indicator;
            if (simpleCircleIndicator != null) {
                simpleCircleIndicator.setCount(photos.size());
            }
        }
        BannerPagerBinding indexBinding = (BannerPagerBinding) activity.getBinding();
        if (indexBinding != null) {
            SimpleCircleIndicator simpleCircleIndicator2 = indexBinding.indicator;
            if (simpleCircleIndicator2 != null) {
                // The listener only reports later selections, so the first dot is marked here to
                // match the pager's starting page.
                simpleCircleIndicator2.setCurrentIndex(0);
            }
        }
        BannerPagerBinding adapterBinding = (BannerPagerBinding) activity.getBinding();
        ViewPager viewPager = adapterBinding != null ? adapterBinding.pager : null;
        if (viewPager != null) {
            viewPager.setAdapter(new PhotoPagerAdapter(photos, activity));
        }
        BannerPagerBinding listenerBinding = (BannerPagerBinding) activity.getBinding();
        if (listenerBinding != null) {
            ViewPager viewPager2 = listenerBinding.pager;
            if (viewPager2 != null) {
                // The listener is registered only after the adapter is set, so every page it
                // reports exists in the indicator's count.
                viewPager2.addOnPageChangeListener(activity.pageListener);
            }
        }
        return Unit.INSTANCE;
    }
}
