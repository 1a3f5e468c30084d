/*
 * Hosts two RankFragment pages in a ViewPager under a two-segment SegmentTabLayout titled this
 * week and last week. loadData configures the tabs, then the pager and its FeedPagerAdapter. It
 * then wires two listeners, so a swipe selects the matching tab and a tab tap moves the pager
 * through switchPage. Each step re-reads the binding and is skipped when the binding or the needed
 * view is null.
 */
package ranking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import chat.menu.FeedPagerAdapter;
import app.ui.binding.TabPagerBinding3;

import com.flyco.tablayout.SegmentTabLayout;
import com.renvelix.tm.base.BaseFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RankTabFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Lazy holders for the two page fragments. getValue returns one instance for each holder's
     * lifetime, so the pager adapter always receives the same pages.
     */
    private Lazy thisWeekFragment;
    private Lazy lastWeekFragment;

    private RankFragment getThisWeekFragment() {
        return (RankFragment) thisWeekFragment.getValue();
    }

    private RankFragment getLastWeekFragment() {
        return (RankFragment) lastWeekFragment.getValue();
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected TabPagerBinding3 createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        TabPagerBinding3 binding = TabPagerBinding3.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    /**
     * Moves the pager to the given index unless it is already there or the pager is missing. For
     * example, tapping tab 1 while page 1 is showing returns without calling setCurrentItem.
     */
    private void switchPage(int page) {
        TabPagerBinding3 binding = (TabPagerBinding3) this.getBinding();
        if (binding != null && binding.pager != null && binding.pager.getCurrentItem() == page)
            return;

        binding = (TabPagerBinding3) this.getBinding();
        ViewPager pager = binding != null ? binding.pager : null;
        if (pager == null) {
            return;
        }
        pager.setCurrentItem(page);
    }

    @Override
    protected void loadData() {
        TabPagerBinding3 binding = (TabPagerBinding3) this.getBinding();
        if (binding != null && binding.tabs != null) {
            // Titles read this week, then last week; their order must match the fragments array
            // below, where index 0 is the this-week page.
            String[] titles = new String[2];
            titles[0] = "本周";
            titles[1] = "上周";
            binding.tabs.setTabData(titles);
        }
        binding = (TabPagerBinding3) this.getBinding();
        if (binding != null && binding.pager != null) {
            binding.pager.setScrollable(true);
        }

        binding = (TabPagerBinding3) this.getBinding();
        if (binding != null && binding.pager != null) {
            // With only two pages, a limit of 2 keeps both page fragments alive while switching
            // instead of recreating them.
            binding.pager.setOffscreenPageLimit(2);
        }

        binding = (TabPagerBinding3) this.getBinding();
        if (binding != null && binding.pager != null) {
            // The child fragment manager ties the page fragments' lifecycle to this fragment
            // rather than to the activity.
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            Fragment[] fragments = new Fragment[]{(Fragment) this.getThisWeekFragment(), (Fragment) this.getLastWeekFragment()};
            binding.pager.setAdapter(new FeedPagerAdapter(childFragmentManager, fragments));
        }

        binding = (TabPagerBinding3) this.getBinding();
        if (binding != null) {
            ViewPager pager = binding.pager;
            if (pager != null) {
                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    // Scroll progress and scroll state are not needed; only page selection drives
                    // the tabs.
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        TabPagerBinding3 binding = (TabPagerBinding3) RankTabFragment.this.getBinding();
                        SegmentTabLayout tabs = binding != null ? binding.tabs : null;
                        if (tabs == null) {
                            return;
                        }

                        tabs.setCurrentTab(position);
                    }
                });
            }
        }

        binding = (TabPagerBinding3) this.getBinding();
        if (binding != null) {
            SegmentTabLayout tabs = binding.tabs;
            if (tabs != null) {
                // Both callbacks move the pager to the chosen tab, and switchPage guards against
                // repeating the current page.
                tabs.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        RankTabFragment.this.switchPage(position);
                    }

                    @Override
                    public void onTabReselect(int position) {
                        RankTabFragment.this.switchPage(position);
                    }
                });
            }
        }
    }

    /**
     * Empty holder backing the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
