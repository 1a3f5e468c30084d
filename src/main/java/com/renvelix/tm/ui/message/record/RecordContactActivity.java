/*
 * Hosts four fragments in a pager, under a header with a back button and four text tabs. Each tab
 * click runs a page selector through AppUtilsKt.runSafely, and the pager moves to that index. The
 * page-change listener then calls updateTabs, which bolds the matching title and shows its
 * indicator. The fragments are created by the provider singletons when initView2 builds the
 * adapter. The activity has no presenter, and the selectors reach the view binding through
 * bindingOf.
 */
package com.renvelix.tm.ui.message.record;

import chat.menu.FeedPagerAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.ProfileTabsBinding;

import app.ui.list.UserListFragment;
import app.userlist.ViewerFragment;
import app.likeme.LikeMeFragment;
import starlist.StarListFragment;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.view.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import org.jetbrains.anko.internals.AnkoInternals;

public final class RecordContactActivity extends BaseActivity {
    /**
     * Each delegate creates its fragment on the first getValue and returns that same instance
     * afterwards, so every tab has exactly one fragment.
     */
    private final Lazy contactFragment$delegate = LazyKt.lazy(ContactFragmentProvider.INSTANCE);
    private final Lazy groupFragment$delegate = LazyKt.lazy(GroupFragmentProvider.INSTANCE);
    private final Lazy tagFragment$delegate = LazyKt.lazy(TagFragmentProvider.INSTANCE);
    private final Lazy starFragment$delegate = LazyKt.lazy(StarFragmentProvider.INSTANCE);
    public static final RecordContactActivity.Companion Companion = new RecordContactActivity.Companion((DefaultConstructorMarker)null);

    public RecordContactActivity() {
        super(false);
    }

    /**
     * The cast is needed because the delegates are declared as untyped Lazy.
     */
    private UserListFragment getContactFragment() {
        return (UserListFragment)this.contactFragment$delegate.getValue();
    }

    private ViewerFragment getGroupFragment() {
        return (ViewerFragment)this.groupFragment$delegate.getValue();
    }

    private LikeMeFragment getTagFragment() {
        return (LikeMeFragment)this.tagFragment$delegate.getValue();
    }

    private StarListFragment getStarFragment() {
        return (StarListFragment)this.starFragment$delegate.getValue();
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    // Resets every tab and indicator, then highlights the tab at the given position
    private final void updateTabs(int position) {
        View indicator;
        ProfileTabsBinding binding = (ProfileTabsBinding)this.getBinding();
        // All four indicators are hidden first, so at most one is visible once the switch below
        // has run.
        if (binding != null && (indicator = binding.dividerOne) != null) {
            AppUtilsKt.hideView(indicator);
        }

        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null && (indicator = binding.dividerThree) != null) {
            AppUtilsKt.hideView(indicator);
        }

        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null && (indicator = binding.dividerTwo) != null) {
            AppUtilsKt.hideView(indicator);
        }

        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null && (indicator = binding.dividerFour) != null) {
            AppUtilsKt.hideView(indicator);
        }

        binding = (ProfileTabsBinding)this.getBinding();
        TextView tab;
        Paint paint;
        if (binding != null && (tab = binding.titleOne) != null) {
            paint = tab.getPaint();
            if (paint != null) {
                paint.setFakeBoldText(false);
            }

            // Background resource 0 clears the tab's background, together with the bold text.
            tab.setBackgroundResource(0);
        }

        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null) {
            tab = binding.titleTwo;
            if (tab != null) {
                paint = tab.getPaint();
                if (paint != null) {
                    paint.setFakeBoldText(false);
                }

                tab.setBackgroundResource(0);
            }
        }

        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null) {
            tab = binding.titleThree;
            if (tab != null) {
                paint = tab.getPaint();
                if (paint != null) {
                    paint.setFakeBoldText(false);
                }

                tab.setBackgroundResource(0);
            }
        }

        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null) {
            tab = binding.titleFour;
            if (tab != null) {
                paint = tab.getPaint();
                if (paint != null) {
                    paint.setFakeBoldText(false);
                }

                tab.setBackgroundResource(0);
            }
        }

        // Positions 0 to 3 map to titleOne to titleFour and dividerOne to dividerFour; for
        // example, 2 bolds titleThree and shows dividerThree. Any other position leaves every tab
        // reset.
        switch (position) {
            case 0:
                binding = (ProfileTabsBinding)this.getBinding();
                if (binding != null && (tab = binding.titleOne) != null) {
                    paint = tab.getPaint();
                } else {
                    paint = null;
                }

                if (paint != null) {
                    paint.setFakeBoldText(true);
                }

                binding = (ProfileTabsBinding)this.getBinding();
                if (binding != null && (indicator = binding.dividerOne) != null) {
                    AppUtilsKt.showView(indicator);
                    return;
                }

                return;
            case 1:
                binding = (ProfileTabsBinding)this.getBinding();
                if (binding != null && (tab = binding.titleTwo) != null) {
                    paint = tab.getPaint();
                } else {
                    paint = null;
                }

                if (paint != null) {
                    paint.setFakeBoldText(true);
                }

                binding = (ProfileTabsBinding)this.getBinding();
                if (binding != null && (indicator = binding.dividerTwo) != null) {
                    AppUtilsKt.showView(indicator);
                    return;
                }

                return;
            case 2:
                binding = (ProfileTabsBinding)this.getBinding();
                if (binding != null && (tab = binding.titleThree) != null) {
                    paint = tab.getPaint();
                } else {
                    paint = null;
                }

                if (paint != null) {
                    paint.setFakeBoldText(true);
                }

                binding = (ProfileTabsBinding)this.getBinding();
                if (binding != null && (indicator = binding.dividerThree) != null) {
                    AppUtilsKt.showView(indicator);
                    return;
                }

                return;
            case 3:
                binding = (ProfileTabsBinding)this.getBinding();
                if (binding != null && (tab = binding.titleFour) != null) {
                    paint = tab.getPaint();
                } else {
                    paint = null;
                }

                if (paint != null) {
                    paint.setFakeBoldText(true);
                }

                binding = (ProfileTabsBinding)this.getBinding();
                if (binding != null && (indicator = binding.dividerFour) != null) {
                    AppUtilsKt.showView(indicator);
                    return;
                }

                return;
            default:
        }
    }

    @Override
    protected void initView2() {
        ProfileTabsBinding binding = (ProfileTabsBinding)this.getBinding();
        FrameImageTextBinding titleBar;
        TextView titleText;
        if (binding != null && (titleBar = binding.header) != null) {
            titleText = titleBar.labelText;
        } else {
            titleText = null;
        }

        if (titleText != null) {
            titleText.setText("通讯录");
        }

        binding = (ProfileTabsBinding)this.getBinding();
        ImageView backImage;
        if (binding != null && (titleBar = binding.header) != null) {
            backImage = titleBar.iconImage;
        } else {
            backImage = null;
        }

        class FinishClickAction extends Lambda implements Function0 {
            public final void finishActivity() {
                RecordContactActivity.this.finish();
            }

            @Override
            public Object invoke() {
                finishActivity();
                return Unit.INSTANCE;
            }

            FinishClickAction() {
                super(0);
            }
        }

        Function0 finishAction = new FinishClickAction();
        // backImage is passed as is, even when the header is missing and it is null. A click
        // finishes the activity.
        ClickUtils.setOnViewClick(backImage, finishAction);
        binding = (ProfileTabsBinding)this.getBinding();
        ViewPager scrollablePager;
        if (binding != null) {
            scrollablePager = binding.viewPager;
        } else {
            scrollablePager = null;
        }

        if (scrollablePager != null) {
            // setScrollable(false) is called on the app's ViewPager subclass; in this activity,
            // page changes come from the tab selectors.
            scrollablePager.setScrollable(false);
        }

        binding = (ProfileTabsBinding)this.getBinding();
        androidx.viewpager.widget.ViewPager limitPager;
        if (binding != null) {
            limitPager = binding.viewPager;
        } else {
            limitPager = null;
        }

        if (limitPager != null) {
            // A limit of 4 keeps every page: no page is more than 3 away from any other, so
            // switching tabs never destroys a fragment.
            limitPager.setOffscreenPageLimit(4);
        }

        binding = (ProfileTabsBinding)this.getBinding();
        androidx.viewpager.widget.ViewPager pager;
        if (binding != null) {
            pager = binding.viewPager;
        } else {
            pager = null;
        }

        if (pager != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            // The order here fixes the indices that the selectors and updateTabs rely on: 0
            // UserListFragment, 1 ViewerFragment, 2 LikeMeFragment, 3 StarListFragment.
            Fragment[] fragments = new Fragment[]{this.getContactFragment(), this.getGroupFragment(), this.getTagFragment(), this.getStarFragment()};
            pager.setAdapter(new FeedPagerAdapter(fragmentManager, fragments));
        }

        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null) {
            pager = binding.viewPager;
            if (pager != null) {
                // Only onPageSelected is used; it runs after a selector changes the page and keeps
                // the tab highlight in step with the pager.
                pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        updateTabs(position);
                    }
                });
            }
        }

        binding = (ProfileTabsBinding)this.getBinding();
        TextView tab;
        if (binding != null) {
            tab = binding.titleOne;
        } else {
            tab = null;
        }

        // Bound to titleOne; it runs FirstPageSelector, which selects page 0.
        class SecondTabClickAction extends Lambda implements Function0 {
            public final void onTabClick() {
                AppUtilsKt.runSafely(null, new FirstPageSelector(RecordContactActivity.this));
            }

            @Override
            public Object invoke() {
                onTabClick();
                return Unit.INSTANCE;
            }

            SecondTabClickAction() {
                super(0);
            }
        }

        Function0 contactTabAction = new SecondTabClickAction();
        ClickUtils.setOnViewClick(tab, contactTabAction);
        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null) {
            tab = binding.titleTwo;
        } else {
            tab = null;
        }

        // Bound to titleTwo; it runs SecondPageSelector, which selects page 1.
        class ThirdTabClickAction extends Lambda implements Function0 {
            public final void onTabClick() {
                AppUtilsKt.runSafely(null, new SecondPageSelector(RecordContactActivity.this));
            }

            @Override
            public Object invoke() {
                onTabClick();
                return Unit.INSTANCE;
            }

            ThirdTabClickAction() {
                super(0);
            }
        }

        Function0 groupTabAction = new ThirdTabClickAction();
        ClickUtils.setOnViewClick(tab, groupTabAction);
        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null) {
            tab = binding.titleThree;
        } else {
            tab = null;
        }

        // Bound to titleThree; it runs ThirdPageSelector, which selects page 2.
        class FourthTabClickAction extends Lambda implements Function0 {
            public final void onTabClick() {
                AppUtilsKt.runSafely(null, new ThirdPageSelector(RecordContactActivity.this));
            }

            @Override
            public Object invoke() {
                onTabClick();
                return Unit.INSTANCE;
            }

            FourthTabClickAction() {
                super(0);
            }
        }

        Function0 tagTabAction = new FourthTabClickAction();
        ClickUtils.setOnViewClick(tab, tagTabAction);
        binding = (ProfileTabsBinding)this.getBinding();
        if (binding != null) {
            tab = binding.titleFour;
        } else {
            tab = null;
        }

        // Bound to titleFour; it runs FourthPageSelector, which selects page 3.
        class FifthTabClickAction extends Lambda implements Function0 {
            public final void onTabClick() {
                AppUtilsKt.runSafely(null, new FourthPageSelector(RecordContactActivity.this));
            }

            @Override
            public Object invoke() {
                onTabClick();
                return Unit.INSTANCE;
            }

            FifthTabClickAction() {
                super(0);
            }
        }

        Function0 starTabAction = new FifthTabClickAction();
        ClickUtils.setOnViewClick(tab, starTabAction);
        // The pager starts on page 0 and the listener reacts only to page changes, so the first
        // tab is highlighted here by hand.
        this.updateTabs(0);
    }

    @Override
    protected ProfileTabsBinding createBinding(LayoutInflater layoutInflater) {
        ProfileTabsBinding binding = ProfileTabsBinding.inflate(layoutInflater);
        return binding;
    }

    @Override
    protected Void createPresenter() {
        // No presenter, since this screen only hosts fragments.
        return null;
    }

    /**
     * Static accessor that the page selector classes in this package use to reach the binding.
     */
    public static final ProfileTabsBinding bindingOf(RecordContactActivity activity) {
        return (ProfileTabsBinding)activity.getBinding();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * A null context starts nothing; no extras are passed.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, RecordContactActivity.class, new Pair[0]);
            }
        }
    }
}
