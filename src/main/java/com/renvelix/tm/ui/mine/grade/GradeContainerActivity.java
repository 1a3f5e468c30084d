/*
 * Hosts the wealth and charm level pages in a pager under a two-tab strip, with a close button and
 * a help button. initView2 first asks UserResourceStore to refresh. It then builds the pager from
 * RichLevelFragment and CharmLevelFragment in that order, binds the tab titles and selects the tab
 * named by the intent's type extra. Callers enter through Companion.start, where type 0 selects
 * wealth and type 1 selects charm.
 */
package com.renvelix.tm.ui.mine.grade;

import chat.menu.FeedPagerAdapter;
import app.ui.binding.TabHostBinding;
import app.chat.UserResourceStore;
import org.jetbrains.anko.internals.AnkoInternals;
import app.ui2.ClickUtils;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.ui.WebBrowserActivity;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GradeContainerActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /** Opens the wealth level tab, for Kotlin callers, which call it on the class. */
    public static void start(Context context) {
        Companion.start(context, 0);
    }

    public GradeContainerActivity() {
        super(false);
    }

    @Override  
    protected void initView2() {
        TabHostBinding binding = (TabHostBinding) getBinding();

        ClickUtils.setOnViewClick(binding != null ? binding.topIcon : null, new Function0<Unit>() {  
             
            public final void close() {
                GradeContainerActivity.this.finish();
            }

            @Override  
            public Unit invoke() {  
                close();  
                return Unit.INSTANCE;  
            }  
        });

        // The refresh is requested before the pages are built; each page reads the store's current
        // values in its own loadData.
        UserResourceStore.INSTANCE.refresh(true);

        ClickUtils.setOnViewClick(binding != null ? binding.bottomIcon : null, new Function0<Unit>() {  
             
            public final void openLevelHelp() {
                WebBrowserActivity.Companion.start(GradeContainerActivity.this, "等级说明",
                        "https://app.example/static/leveltitlename.html");
            }

            @Override  
            public Unit invoke() {  
                openLevelHelp();  
                return Unit.INSTANCE;  
            }  
        });
        
        ViewPager viewPager = binding != null ? binding.viewPager : null;
        if (viewPager != null) {
            // Keeps pages up to two positions away alive, which covers both tabs, so switching
            // tabs does not rebuild a page.
            viewPager.setOffscreenPageLimit(2);
        }
        ViewPager pager = binding != null ? binding.viewPager : null;
        if (pager != null) {
            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            // This order fixes the tab indices: 0 is wealth and 1 is charm. The titles below and
            // the type extra both rely on it.
            Fragment[] fragments = {RichLevelFragment.Companion.newInstance(), CharmLevelFragment.Companion.newInstance()};
            pager.setAdapter(new FeedPagerAdapter(supportFragmentManager, fragments));
        }
        SlidingTabLayout layout = binding != null ? binding.tabLayout : null;
        if (layout != null) {
            String[] stringArray = {"财富等级", "魅力等级"};
            // Titles pair with pager pages by index, so this array must keep the fragments' count
            // and order. The pager's adapter is already set at this point.
            layout.setViewPager(binding.viewPager, stringArray);
        }
        SlidingTabLayout tabLayout = binding != null ? binding.tabLayout : null;
        if (tabLayout != null) {
            // An intent without the extra falls back to tab 0; type 1 opens the charm page.
            tabLayout.setCurrentTab(getIntent().getIntExtra("type", 0));
        }
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected TabHostBinding createBinding(LayoutInflater layoutInflater) {
        return TabHostBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    public static final class Companion {    
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final void start(Context context, int type) {
            // A null context starts nothing.
            if (context != null) {
                // The key must match the one initView2 reads back with getIntExtra.
                Pair typeExtra = TuplesKt.to("type", type);

                Pair[] extras = {typeExtra};
                AnkoInternals.internalStartActivity(context, GradeContainerActivity.class, extras);
            }
        }

        /**
         * Default-argument bridge. The bit value 2 in mask marks the second parameter as omitted
         * and sets type to 0, so mask 2 with type 5 still opens tab 0. The marker is not read.
         */
        public static void start$default(Companion companion, Context context, int type, int mask, Object marker) {
            if ((mask & 2) != 0) {
                type = 0;
            }

            companion.start(context, type);
        }
    }
}
