/*
 * Hosts two RankFragment pages of the same ranking kind under a two-segment tab bar: this week at
 * position 0 and last week at position 1. loadData sets the tab labels, builds the pager with both
 * pages and links the two controls. A page change moves the tab marker, and a tab tap moves the
 * pager through selectTab. The rank type comes from this fragment's own arguments and is passed to
 * each child when that child is first built.
 */
package rank.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

import chat.menu.FeedPagerAdapter;

import app.ui.binding.SegmentPagerBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.renvelix.tm.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RankTabFragment extends BaseFragment {

    public static final Companion companion = new Companion(null);

    /**
     * Created on the first getThisWeekFragment call, which reads rank_type at that moment and asks
     * for week 0.
     */
    private Lazy thisWeekFragment = LazyKt.lazy(() -> RankFragment.companion.newInstance(rankType(), 0));

    /**
     * Last week's page, week 1, built the same lazy way from the same rank_type.
     */
    private Lazy lastWeekFragment = LazyKt.lazy(() -> RankFragment.companion.newInstance(rankType(), 1));

    /** 0 ranks charm, 1 wealth; from the "rank_type" argument. */
    private int rankType() {
        return getArguments() != null ? getArguments().getInt("rank_type") : 0;
    }

    /**
     * Returns without change when the pager already shows page i, so tapping the current tab does
     * not set the page again. It also stops when the binding or pager is missing.
     */
    private final void selectTab(int i) {
        SegmentPagerBinding binding = (SegmentPagerBinding) getBinding();
        if (binding != null) {
            ViewPager currentPager = binding.viewPager;
            if (currentPager != null && currentPager.getCurrentItem() == i) {
                return;
            }
        }
        SegmentPagerBinding binding2 = (SegmentPagerBinding) getBinding();
        ViewPager viewPager = binding2 != null ? binding2.viewPager : null;
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(i);
    }

    private final RankFragment getLastWeekFragment() {
        return (RankFragment) lastWeekFragment.getValue();
    }

    private final RankFragment getThisWeekFragment() {
        return (RankFragment) thisWeekFragment.getValue();
    }

    @Override
    protected SegmentPagerBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        SegmentPagerBinding inflate = SegmentPagerBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        SegmentPagerBinding binding = (SegmentPagerBinding) getBinding();
        if (binding != null) {
            SegmentTabLayout segmentTabLayout = binding.segmentTabs;
            if (segmentTabLayout != null) {
                // The labels follow the same order as the fragments array below: this week, then
                // last week.
                segmentTabLayout.setTabData(new String[]{"本周", "上周"});
            }
        }
        SegmentPagerBinding binding2 = (SegmentPagerBinding) getBinding();
        com.renvelix.tm.view.ViewPager viewPager = binding2 != null ? binding2.viewPager : null;
        if (viewPager != null) {
            viewPager.setScrollable(true);
        }
        SegmentPagerBinding binding3 = (SegmentPagerBinding) getBinding();
        ViewPager viewPager2 = binding3 != null ? binding3.viewPager : null;
        if (viewPager2 != null) {
            // With only two pages, a limit of 2 keeps both children alive, so switching back does
            // not recreate a page's view.
            viewPager2.setOffscreenPageLimit(2);
        }
        SegmentPagerBinding binding4 = (SegmentPagerBinding) getBinding();
        ViewPager viewPager3 = binding4 != null ? binding4.viewPager : null;
        if (viewPager3 != null) {
            // The child fragment manager keeps both ranking pages owned by this fragment.
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            Fragment[] fragments = {getThisWeekFragment(), getLastWeekFragment()};
            viewPager3.setAdapter(new FeedPagerAdapter(childFragmentManager, fragments));
        }
        SegmentPagerBinding binding5 = (SegmentPagerBinding) getBinding();
        if (binding5 != null) {
            ViewPager viewPager4 = binding5.viewPager;
            if (viewPager4 != null) {
                viewPager4.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {}

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int position) {
                        SegmentPagerBinding pagerBinding = (SegmentPagerBinding) RankTabFragment.this.getBinding();
                        SegmentTabLayout tabs = pagerBinding != null ? pagerBinding.segmentTabs : null;
                        if (tabs == null) {
                            return;
                        }
                        tabs.setCurrentTab(position);
                    }
                });
            }
        }
        SegmentPagerBinding binding6 = (SegmentPagerBinding) getBinding();
        if (binding6 != null) {
            SegmentTabLayout segmentTabLayout2 = binding6.segmentTabs;
            if (segmentTabLayout2 != null) {
                segmentTabLayout2.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabReselect(int position) {}

                    @Override
                    public void onTabSelect(int position) {
                        selectTab(position);
                    }
                });
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** This week's and last week's ranking of the type (0 charm, 1 wealth). */
        public final RankTabFragment newInstance(int rankType) {
            // rankType() reads this same "rank_type" key back and forwards it to each week's
            // RankFragment.
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("rank_type", rankType);
            RankTabFragment fragment = new RankTabFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
