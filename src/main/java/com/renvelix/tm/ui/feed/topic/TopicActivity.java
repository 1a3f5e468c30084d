/*
 * Shows one Topic received as a Parcelable "topic" extra: a collapsing header with name,
 * description, count and cover, two FeedFragment2 pages with a sliding tab strip, and a publish
 * button. initView2 pads the top bar by the status bar height and finishes at once if the extra is
 * missing. Otherwise it fills the header through showGift, builds the pager, links app bar
 * scrolling to the header MotionLayout through ScrollProgressAction, and asks GiftPresenter to
 * load by the topic id. showGift is also the GiftView callback; it replaces the stored topic and
 * redraws the header. onDestroy cancels the job field when it is set.
 */
package com.renvelix.tm.ui.feed.topic;

import app.gift.mvp.GiftPresenter;
import app.gift.mvp.GiftView;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.ui.feed.FeedFragment2;
import com.renvelix.tm.ui.feed.publish.FeedPublishActivity;
import com.renvelix.tm.view.ViewPager;

import chat.menu.FeedPagerAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import app.ui.binding.CollapsingHeaderBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import kotlin.text.StringsKt;

import toast.ToastUtils2;

public final class TopicActivity extends BaseActivity<GiftView, GiftPresenter, CollapsingHeaderBinding>
        implements GiftView {
    public static final TopicActivity.TopicLauncher launcher = new TopicActivity.TopicLauncher(null);
    /**
     * Set from the intent extra in initView2 and replaced on each showGift call. Every reader
     * checks it and throws the uninitialized-property exception if it is still null.
     */
    private Topic topic;
    /**
     * Cancelled in onDestroy when set.
     */
    private Job job;

    public TopicActivity() {
        super(false);
    }

    /**
     * Static accessor so ScrollProgressAction, which holds only an activity reference, can reach
     * the binding.
     */
    public static final CollapsingHeaderBinding getBinding(TopicActivity activity) {
        return activity.getBinding();
    }

    // Syncs the header motion with the app bar's collapse offset.
    private static final void onAppBarOffsetChanged(TopicActivity this$0, AppBarLayout layout, int offset) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each callback builds a new ScrollProgressAction holding that offset and passes it to
        // runOnMain with a null first argument.
        AppUtilsKt.runOnMain(null, new ScrollProgressAction(this$0, offset));
    }

    private final void initExtra() {
    }

    @Override
    protected void initView2() {
        // The status bar height sets both the container's top padding and the collapsing toolbar's
        // minimum height. For example, a 72px status bar plus 86dp converted by dpToPx to 258px
        // gives a 330px minimum.
        int statusBarHeight = ToastUtils2.getStatusBarHeight(this);
        CollapsingHeaderBinding binding = getBinding();
        if (binding != null) {
            View topBar = binding.container;
            if (topBar != null) {
                topBar.setPadding(0, statusBarHeight, 0, 0);
            }
        }
        CollapsingHeaderBinding binding2 = getBinding();
        Topic currentTopic = null;
        View collapsingLayout;
        if (binding2 != null) {
            collapsingLayout = binding2.collapsingToolbar;
        } else {
            collapsingLayout = null;
        }
        if (collapsingLayout != null) {
            collapsingLayout.setMinimumHeight(statusBarHeight + AppUtilsKt.dpToPx(this, 86));
        }
        CollapsingHeaderBinding binding3 = getBinding();
        final class CloseAction extends Lambda implements Function0 {
            public final void close() {
                TopicActivity.this.finish();
            }

            @Override
            public Object invoke() {
                close();
                return Unit.INSTANCE;
            }

            CloseAction() {
                super(0);
            }
        }
        // The top container, not a separate icon, closes the screen; with no binding, null is
        // passed.
        ClickUtils.setOnViewClick(binding3 != null ? binding3.container : null, new CloseAction());
        CollapsingHeaderBinding binding4 = getBinding();
        View publishView;
        if (binding4 != null) {
            publishView = binding4.infoLayout;
        } else {
            publishView = null;
        }
        if (publishView != null) {
            // The "type" extra defaults to true; false hides the publish button.
            publishView.setVisibility(getIntent().getBooleanExtra("type", true) ? View.VISIBLE : View.GONE);
        }
        // Without a topic extra the activity finishes and returns before any pager or presenter
        // setup, so no later step runs with a null topic; found only records whether the extra was
        // present.
        Topic parcelableExtra = (Topic) getIntent().getParcelableExtra("topic");
        Unit found;
        if (parcelableExtra != null) {
            this.topic = parcelableExtra;
            found = Unit.INSTANCE;
        } else {
            found = null;
        }
        if (found == null) {
            finish();
            return;
        }
        Topic topic = this.topic;
        if (topic == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTopic");
            topic = null;
        }
        // Fills the header from the extra right away, before any presenter data arrives.
        showGift(topic);
        CollapsingHeaderBinding binding5 = getBinding();
        ViewPager viewPager;
        if (binding5 != null) {
            viewPager = binding5.viewPager;
        } else {
            viewPager = null;
        }
        if (viewPager != null) {
            // Turns off swiping on the custom ViewPager, so pages change only through code such as
            // the tab strip.
            viewPager.setScrollable(false);
        }
        CollapsingHeaderBinding binding6 = getBinding();
        // The same view is read again as the androidx ViewPager type to set the adapter.
        androidx.viewpager.widget.ViewPager pager;
        if (binding6 != null) {
            pager = binding6.viewPager;
        } else {
            pager = null;
        }
        if (pager != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            FeedFragment2.Companion factory = FeedFragment2.Companion;
            Topic topic1 = this.topic;
            if (topic1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopic");
                topic1 = null;
            }
            // Two pages for the same topic id, created with 3 and 4; their order must match the
            // two tab titles below.
            FeedFragment2 first = factory.newInstance(3, topic1.getId());
            Topic topic2 = this.topic;
            if (topic2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopic");
                topic2 = null;
            }
            Fragment[] fragments = {first, factory.newInstance(4, topic2.getId())};
            pager.setAdapter(new FeedPagerAdapter(supportFragmentManager, fragments));
        }
        CollapsingHeaderBinding binding7 = getBinding();
        if (binding7 != null) {
            SlidingTabLayout tabLayout = binding7.tabLayout;
            if (tabLayout != null) {
                CollapsingHeaderBinding binding8 = getBinding();
                // Titles come from two string resources in page order; their count must match the
                // adapter's two pages.
                tabLayout.setViewPager(binding8 != null ? binding8.viewPager : null,
                        new String[]{getString(2131952920), getString(2131952921)});
            }
        }
        CollapsingHeaderBinding binding9 = getBinding();
        if (binding9 != null) {
            AppBarLayout appBarLayout = binding9.appBar;
            if (appBarLayout != null) {
                appBarLayout.addOnOffsetChangedListener(
                        (AppBarLayout.OnOffsetChangedListener) (layout, offset) -> onAppBarOffsetChanged(this, layout, offset));
            }
        }
        CollapsingHeaderBinding binding10 = getBinding();
        if (binding10 != null) {
            LinearLayout publishButton = binding10.infoLayout;
            if (publishButton != null) {
                final class PublishAction extends Lambda implements Function0 {
                    /**
                     * Opens FeedPublishActivity with the topic read at click time, so a topic
                     * replaced by showGift is the one used.
                     */
                    public final void openPublish() {
                        FeedPublishActivity.Launcher publishLauncher = FeedPublishActivity.launcher;
                        TopicActivity activity = TopicActivity.this;
                        Topic topic = activity.topic;
                        if (topic == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTopic");
                            topic = null;
                        }
                        publishLauncher.launch(activity, topic);
                    }

                    @Override
                    public Object invoke() {
                        openPublish();
                        return Unit.INSTANCE;
                    }

                    PublishAction() {
                        super(0);
                    }
                }
                ClickUtils.setOnViewClick(publishButton, new PublishAction());
            }
        }
        GiftPresenter presenter = getPresenter();
        if (presenter != null) {
            Topic topic3 = this.topic;
            if (topic3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopic");
            } else {
                currentTopic = topic3;
            }
            // Requests by the stored topic's id; this runs after showGift, so the header first
            // shows the extra's data.
            presenter.loadGifts(currentTopic.getId());
        }
        initExtra();
    }

    @Override
    protected CollapsingHeaderBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        CollapsingHeaderBinding inflate = CollapsingHeaderBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected GiftPresenter createPresenter() {
        return new GiftPresenter();
    }

    @Override
    public void showGift(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        this.topic = topic;
        CollapsingHeaderBinding binding = getBinding();
        Topic currentTopic = null;
        TextView nameView;
        if (binding != null) {
            nameView = binding.titleText;
        } else {
            nameView = null;
        }
        if (nameView != null) {
            Topic topic1 = this.topic;
            if (topic1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopic");
                topic1 = null;
            }
            nameView.setText(topic1.getName());
        }
        Topic topic2 = this.topic;
        if (topic2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTopic");
            topic2 = null;
        }
        String topicContent = topic2.getTopicContent();
        // A null, empty or whitespace-only description takes the hide branch.
        if (topicContent != null && !StringsKt.isBlank(topicContent)) {
            CollapsingHeaderBinding binding1 = getBinding();
            TextView contentView;
            if (binding1 != null) {
                contentView = binding1.subtitleText;
            } else {
                contentView = null;
            }
            if (contentView != null) {
                Topic topic3 = this.topic;
                if (topic3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTopic");
                    topic3 = null;
                }
                contentView.setText(topic3.getTopicContent());
            }
            CollapsingHeaderBinding binding2 = getBinding();
            if (binding2 != null) {
                TextView contentView2 = binding2.subtitleText;
                if (contentView2 != null) {
                    AppUtilsKt.showView(contentView2);
                }
            }
        } else {
            CollapsingHeaderBinding binding1 = getBinding();
            if (binding1 != null) {
                TextView contentView = binding1.subtitleText;
                if (contentView != null) {
                    AppUtilsKt.hideView(contentView);
                }
            }
        }
        CollapsingHeaderBinding binding3 = getBinding();
        TextView countView;
        if (binding3 != null) {
            countView = binding3.countText;
        } else {
            countView = null;
        }
        if (countView != null) {
            Topic topic4 = this.topic;
            if (topic4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopic");
                topic4 = null;
            }
            // The topic's num is the format argument of the string resource.
            countView.setText(getString(2131952231, topic4.getNum()));
        }
        CollapsingHeaderBinding binding4 = getBinding();
        if (binding4 != null) {
            RoundedImageView coverView = binding4.avatar;
            if (coverView != null) {
                Topic topic5 = this.topic;
                if (topic5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTopic");
                    topic5 = null;
                }
                AppUtilsKt.loadImage(coverView, topic5.getCover(), true);
            }
        }
        CollapsingHeaderBinding binding5 = getBinding();
        if (binding5 != null) {
            ImageView backgroundView = binding5.coverImage;
            if (backgroundView != null) {
                Topic topic6 = this.topic;
                if (topic6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTopic");
                } else {
                    currentTopic = topic6;
                }
                // The same cover feeds both images; only the flags passed to loadImage differ.
                AppUtilsKt.loadImage(backgroundView, currentTopic.getCover(), true, true, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The job is cancelled before super.onDestroy(); it is null when none was set.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        super.onDestroy();
    }

    public static final class TopicLauncher {
        public TopicLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Applies default values for omitted arguments: bit 4 in mask replaces bundle with null
         * and bit 8 replaces type with true. For example, mask 12 calls start(context, topic,
         * null, true). The marker is not used.
         */
        public static void start$default(TopicActivity.TopicLauncher launcher, Context context, Topic topic, Bundle bundle,
                boolean type, int mask, Object marker) {
            launcher.start(context, topic, (mask & 4) != 0 ? null : bundle, (mask & 8) != 0 ? true : type);
        }

        /**
         * The topic is required. type becomes the "type" extra that initView2 uses to show or hide
         * the publish button, and bundle is passed to startActivity as the start options. With a
         * null context nothing is started.
         */
        public final void start(Context context, Topic topic, Bundle bundle, boolean type) {
            Intrinsics.checkNotNullParameter(topic, "topic");
            Intent intent = new Intent(context, TopicActivity.class);
            intent.putExtra("topic", topic);
            intent.putExtra("type", type);
            if (context != null) {
                context.startActivity(intent, bundle);
            }
        }

        private TopicLauncher() {
        }
    }
}
