/*
 * Shows a feed as a three-page pager whose pages are picked with three text tabs. The screen also
 * has a publish button, a remind button, and an imageLeft view that push events switch on.
 * loadData does all the wiring once the binding exists: it fills the pager with three lazily built
 * FeedFragment2 pages, marks page 0, and registers a page-change listener and click handlers that
 * all lead into highlightTab. A tab click styles its tab at once, then posts a page switch through
 * ShowFirstPage, ShowSecondPage or ShowThirdPage, which reach the pager through bindingOf. Every
 * binding access goes through currentBinding and allows for null, so work that arrives without a
 * view does nothing.
 */
package com.renvelix.tm.ui.feed;

import chat.menu.FeedPagerAdapter;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.PushNotify;
import com.renvelix.tm.ui.feed.publish.FeedPublishActivity;
import com.renvelix.tm.ui.feed.remind.RemindActivity;
import com.renvelix.tm.view.ViewPager;
import app.ui.binding.ViewPagerScreenBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs no presenter, so the first two type arguments are Void and createPresenter returns null;
 * the view comes from ViewPagerScreenBinding.
 */
public final class FeedFragment extends BaseFragment<Void, Void, ViewPagerScreenBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Each page fragment is created on the first getValue and reused after that, so the adapter
     * and any later call see the same instance. This field is filled by SecondTabFactory, which is
     * newInstance(0, 0), and it becomes pager page 0.
     */
    private final Lazy firstTabFragment = LazyKt.lazy(SecondTabFactory.INSTANCE);
    /**
     * Filled by ThirdTabFactory, which is newInstance(5, 0); it is placed at pager page 1, the
     * page reached through subtitleText.
     */
    private final Lazy thirdTabFragment = LazyKt.lazy(ThirdTabFactory.INSTANCE);
    /**
     * Filled by FirstTabFactory, which is newInstance(1, 0); it is placed at pager page 2, the
     * page reached through titleText.
     */
    private final Lazy secondTabFragment = LazyKt.lazy(FirstTabFactory.INSTANCE);

    /**
     * The cast from the untyped Lazy value holds because all three factories return FeedFragment2.
     */
    private final FeedFragment2 getSecondTabFragment() {
        return (FeedFragment2) secondTabFragment.getValue();
    }

    private final FeedFragment2 getThirdTabFragment() {
        return (FeedFragment2) thirdTabFragment.getValue();
    }

    private final FeedFragment2 getFirstTabFragment() {
        return (FeedFragment2) firstTabFragment.getValue();
    }

    // The index is the pager page: page 0 marks the footer tab, page 2 the title tab.
    private final void highlightTab(int index) {
        TextView textView;
        TextView textView2;
        TextView textView3;
        // Each known index marks exactly one text/divider pair and unmarks the other two. The
        // binding is read again before each view, and a null binding turns every setTabStyle call
        // into a no-op.
        if (index == 0) {
            ViewPagerScreenBinding viewPagerScreenBinding = currentBinding();
            TextView textView4 = viewPagerScreenBinding != null ? viewPagerScreenBinding.titleText : null;
            ViewPagerScreenBinding viewPagerScreenBinding2 = currentBinding();
            setTabStyle(textView4, viewPagerScreenBinding2 != null ? viewPagerScreenBinding2.divider1 : null, false);
            ViewPagerScreenBinding viewPagerScreenBinding3 = currentBinding();
            textView = viewPagerScreenBinding3 != null ? viewPagerScreenBinding3.subtitleText : null;
            ViewPagerScreenBinding viewPagerScreenBinding4 = currentBinding();
            setTabStyle(textView, viewPagerScreenBinding4 != null ? viewPagerScreenBinding4.divider2 : null, false);
            ViewPagerScreenBinding viewPagerScreenBinding5 = currentBinding();
            textView2 = viewPagerScreenBinding5 != null ? viewPagerScreenBinding5.footerText : null;
            ViewPagerScreenBinding viewPagerScreenBinding6 = currentBinding();
            setTabStyle(textView2, viewPagerScreenBinding6 != null ? viewPagerScreenBinding6.divider3 : null, true);
            return;
        }
        // Page 1 marks subtitleText with divider2.
        if (index == 1) {
            ViewPagerScreenBinding viewPagerScreenBinding7 = currentBinding();
            textView3 = viewPagerScreenBinding7 != null ? viewPagerScreenBinding7.titleText : null;
            ViewPagerScreenBinding viewPagerScreenBinding8 = currentBinding();
            setTabStyle(textView3, viewPagerScreenBinding8 != null ? viewPagerScreenBinding8.divider1 : null, false);
            ViewPagerScreenBinding viewPagerScreenBinding9 = currentBinding();
            textView = viewPagerScreenBinding9 != null ? viewPagerScreenBinding9.subtitleText : null;
            ViewPagerScreenBinding viewPagerScreenBinding10 = currentBinding();
            setTabStyle(textView, viewPagerScreenBinding10 != null ? viewPagerScreenBinding10.divider2 : null, true);
            ViewPagerScreenBinding viewPagerScreenBinding11 = currentBinding();
            textView2 = viewPagerScreenBinding11 != null ? viewPagerScreenBinding11.footerText : null;
            ViewPagerScreenBinding viewPagerScreenBinding12 = currentBinding();
            setTabStyle(textView2, viewPagerScreenBinding12 != null ? viewPagerScreenBinding12.divider3 : null, false);
            return;
        }
        if (index == 2) {
            ViewPagerScreenBinding viewPagerScreenBinding13 = currentBinding();
            textView3 = viewPagerScreenBinding13 != null ? viewPagerScreenBinding13.titleText : null;
            ViewPagerScreenBinding viewPagerScreenBinding14 = currentBinding();
            setTabStyle(textView3, viewPagerScreenBinding14 != null ? viewPagerScreenBinding14.divider1 : null, true);
            ViewPagerScreenBinding viewPagerScreenBinding15 = currentBinding();
            textView = viewPagerScreenBinding15 != null ? viewPagerScreenBinding15.subtitleText : null;
            ViewPagerScreenBinding viewPagerScreenBinding16 = currentBinding();
            setTabStyle(textView, viewPagerScreenBinding16 != null ? viewPagerScreenBinding16.divider2 : null, false);
            ViewPagerScreenBinding viewPagerScreenBinding17 = currentBinding();
            textView2 = viewPagerScreenBinding17 != null ? viewPagerScreenBinding17.footerText : null;
            ViewPagerScreenBinding viewPagerScreenBinding18 = currentBinding();
            setTabStyle(textView2, viewPagerScreenBinding18 != null ? viewPagerScreenBinding18.divider3 : null, false);
            return;
        }
        // Any index outside 0..2 leaves all three tabs unmarked.
        ViewPagerScreenBinding viewPagerScreenBinding19 = currentBinding();
        textView3 = viewPagerScreenBinding19 != null ? viewPagerScreenBinding19.titleText : null;
        ViewPagerScreenBinding viewPagerScreenBinding20 = currentBinding();
        setTabStyle(textView3, viewPagerScreenBinding20 != null ? viewPagerScreenBinding20.divider1 : null, false);
        ViewPagerScreenBinding viewPagerScreenBinding21 = currentBinding();
        textView = viewPagerScreenBinding21 != null ? viewPagerScreenBinding21.subtitleText : null;
        ViewPagerScreenBinding viewPagerScreenBinding22 = currentBinding();
        setTabStyle(textView, viewPagerScreenBinding22 != null ? viewPagerScreenBinding22.divider2 : null, false);
        ViewPagerScreenBinding viewPagerScreenBinding23 = currentBinding();
        textView2 = viewPagerScreenBinding23 != null ? viewPagerScreenBinding23.footerText : null;
        ViewPagerScreenBinding viewPagerScreenBinding24 = currentBinding();
        setTabStyle(textView2, viewPagerScreenBinding24 != null ? viewPagerScreenBinding24.divider3 : null, false);
    }

    /**
     * A selected tab gets #222222 text and a shown divider; an unselected one gets #999999 text
     * and a hidden divider. A null text or divider is skipped. The call only sets colour and
     * visibility, so repeating it for the same state changes nothing. The repeat calls from
     * onPageSelected rely on this.
     */
    private final void setTabStyle(TextView textView, View view, boolean selected) {
        if (selected) {
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#222222"));
            }
            if (view != null) {
                AppUtilsKt.showView(view);
                return;
            }
            return;
        }
        if (textView != null) {
            textView.setTextColor(Color.parseColor("#999999"));
        }
        if (view != null) {
            AppUtilsKt.hideView(view);
        }
    }

    /**
     * All binding reads in this file and in the page-switch classes go through here. Every caller
     * treats a null result as "no view" and skips its work.
     */
    private ViewPagerScreenBinding currentBinding() {
        return getBinding();
    }

    // Accessors for the tab lambdas that live in their own classes.
    public static final void highlightTabOf(FeedFragment feedFragment, int index) {
        feedFragment.highlightTab(index);
    }

    /**
     * Used by ShowFirstPage, ShowSecondPage and ShowThirdPage when they run later on the main
     * thread; the result may be null.
     */
    public static final ViewPagerScreenBinding bindingOf(FeedFragment feedFragment) {
        return feedFragment.currentBinding();
    }

    @Override
    protected ViewPagerScreenBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        ViewPagerScreenBinding viewPagerScreenBinding;
        // layoutInflater must be non-null, or the Kotlin check throws. attachToRoot is false, so
        // the inflated root is not added to container here.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        viewPagerScreenBinding = ViewPagerScreenBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(viewPagerScreenBinding, "inflate(...)");
        return viewPagerScreenBinding;
    }

    @Override
    protected void loadData() {
        ViewPager viewPager;
        ViewPager viewPager2;
        ViewPager viewPager3;
        // Each pager step rereads the binding and skips itself if the binding or the pager is
        // null, so with no view the whole method registers nothing.
        ViewPagerScreenBinding viewPagerScreenBinding = currentBinding();
        if (viewPagerScreenBinding != null && (viewPager3 = viewPagerScreenBinding.pager) != null) {
            // With scrolling off, pages change through the tab clicks calling setCurrentItem.
            viewPager3.setScrollable(false);
        }
        ViewPagerScreenBinding viewPagerScreenBinding2 = currentBinding();
        if (viewPagerScreenBinding2 != null && (viewPager2 = viewPagerScreenBinding2.pager) != null) {
            // A limit of 2 with three pages keeps every page alive whichever one shows. For
            // example, from page 0, pages 1 and 2 are both within two steps.
            viewPager2.setOffscreenPageLimit(2);
        }
        ViewPagerScreenBinding viewPagerScreenBinding3 = currentBinding();
        if (viewPagerScreenBinding3 != null && (viewPager = viewPagerScreenBinding3.pager) != null) {
            // The child fragment manager is used because the pages are nested in this fragment.
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            // The array order fixes the page indices: 0 is newInstance(0, 0), 1 is newInstance(5,
            // 0) and 2 is newInstance(1, 0). highlightTab and the click handlers assume this
            // order.
            viewPager.setAdapter(new FeedPagerAdapter(childFragmentManager, new Fragment[]{getFirstTabFragment(), getThirdTabFragment(), getSecondTabFragment()}));
        }
        // The initial tab is set by hand because the page-change listener below is not registered
        // yet, so nothing else marks footerText for the first page.
        highlightTab(0);
        ViewPagerScreenBinding viewPagerScreenBinding4 = currentBinding();
        if (viewPagerScreenBinding4 != null && (viewPager = viewPagerScreenBinding4.pager) != null) {
            // Anko listener DSL: the block receives the listener builder and routes onPageSelected
            // to PageSelectedListener. The tab styling then follows the pager whatever changed the
            // page.
            final class PageChangeSetup extends Lambda<Unit> implements Function1<org.jetbrains.anko.support.v4.__ViewPager_OnPageChangeListener, Unit> {
                PageChangeSetup() {
                    super(1);
                }

                @Override
                public Unit invoke(org.jetbrains.anko.support.v4.__ViewPager_OnPageChangeListener onPageChangeListener) {
                    configure(onPageChangeListener);
                    return Unit.INSTANCE;
                }

                public final void configure(org.jetbrains.anko.support.v4.__ViewPager_OnPageChangeListener onPageChangeListener) {
                    Intrinsics.checkNotNullParameter(onPageChangeListener, "$this$onPageChangeListener");
                    onPageChangeListener.onPageSelected(new PageSelectedListener(FeedFragment.this));
                }
            }
            org.jetbrains.anko.support.v4.SupportV4ListenersKt.onPageChangeListener(viewPager, new PageChangeSetup());
        }
        ViewPagerScreenBinding viewPagerScreenBinding5 = currentBinding();
        final class PublishClick extends Lambda<Unit> implements Function0<Unit> {
            PublishClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Tapping frame opens FeedPublishActivity through its launcher, with null as the
                // second argument.
                FeedPublishActivity.launcher.launch(FeedFragment.this.getContext(), null);
            }
        }
        ClickUtils.setOnViewClick(viewPagerScreenBinding5 != null ? viewPagerScreenBinding5.frame : null, new PublishClick());
        ViewPagerScreenBinding viewPagerScreenBinding6 = currentBinding();
        final class RemindClick extends Lambda<Unit> implements Function0<Unit> {
            RemindClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Opens RemindActivity with 0, then hides imageLeft. This is the same view
                // onPushEvent shows for push types 3 and 4, so a visit clears it until the next
                // such event.
                RemindActivity.launcher.start(FeedFragment.this.getContext(), 0);
                ViewPagerScreenBinding viewPagerScreenBinding7 = currentBinding();
                if (viewPagerScreenBinding7 != null) {
                    ImageView imageLeft = viewPagerScreenBinding7.imageLeft;
                    if (imageLeft != null) {
                        AppUtilsKt.hideView(imageLeft);
                    }
                }
            }
        }
        ClickUtils.setOnViewClick(viewPagerScreenBinding6 != null ? viewPagerScreenBinding6.imageRight : null, new RemindClick());
        ViewPagerScreenBinding viewPagerScreenBinding7 = currentBinding();
        final class TitleClick extends Lambda<Unit> implements Function0<Unit> {
            TitleClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Styles the title tab at once, then posts the switch to page 2 through runOnMain.
                // When setCurrentItem changes the page, onPageSelected calls highlightTab(2)
                // again, with the same result.
                highlightTab(2);
                AppUtilsKt.runOnMain(null, new ShowThirdPage(FeedFragment.this));
            }
        }
        ClickUtils.setOnViewClick(viewPagerScreenBinding7 != null ? viewPagerScreenBinding7.titleText : null, new TitleClick());
        ViewPagerScreenBinding viewPagerScreenBinding8 = currentBinding();
        final class SubtitleClick extends Lambda<Unit> implements Function0<Unit> {
            SubtitleClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Subtitle tab: styles index 1 now, then posts the jump to page 1, which holds
                // newInstance(5, 0).
                highlightTab(1);
                AppUtilsKt.runOnMain(null, new ShowSecondPage(FeedFragment.this));
            }
        }
        ClickUtils.setOnViewClick(viewPagerScreenBinding8 != null ? viewPagerScreenBinding8.subtitleText : null, new SubtitleClick());
        ViewPagerScreenBinding viewPagerScreenBinding9 = currentBinding();
        final class FooterClick extends Lambda<Unit> implements Function0<Unit> {
            FooterClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Footer tab: styles index 0 now, then posts the jump back to page 0, which holds
                // newInstance(0, 0).
                highlightTab(0);
                AppUtilsKt.runOnMain(null, new ShowFirstPage(FeedFragment.this));
            }
        }
        ClickUtils.setOnViewClick(viewPagerScreenBinding9 != null ? viewPagerScreenBinding9.footerText : null, new FooterClick());
    }

    /**
     * Sticky EventBus subscription on the main thread, so an event posted before this subscriber
     * registers is still delivered when it registers. Only types 3 and 4 act, by showing
     * imageLeft. Other types, a null binding or a null imageLeft do nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onPushEvent(PushNotify event) {
        ImageView imageView;
        Intrinsics.checkNotNullParameter(event, "event");
        int type = event.getType();
        if (type == 3 || type == 4) {
            ViewPagerScreenBinding viewPagerScreenBinding = currentBinding();
            if (viewPagerScreenBinding == null || (imageView = viewPagerScreenBinding.imageLeft) == null) {
                return;
            }
            AppUtilsKt.showView(imageView);
        }
    }

    /**
     * With a Void presenter type there is nothing to build, so null is the only value this can
     * return.
     */
    @Override
    protected Void createPresenter() {
        return null;
    }

    /**
     * Holds the static factory; newInstance just calls the public constructor and passes no
     * arguments.
     */
    public static final class Companion {
        /**
         * Takes a marker argument that is ignored and delegates to the private no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final FeedFragment newInstance() {
            return new FeedFragment();
        }
    }

    /**
     * A public no-argument constructor, which Android needs to recreate the fragment; it passes
     * true to BaseFragment.
     */
    public FeedFragment() {
        super(true);
    }
}
