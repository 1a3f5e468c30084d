/*
 * Shows two fragment pages under a custom tab strip, with a header icon that closes the screen.
 * initView2 fetches the binding again for each step and null-checks it every time, so a missing
 * binding or view only skips that step. The steps run in order: wire the close click, turn off
 * swiping, install the two-fragment adapter, then attach the tab views to the pager. The Intent's
 * "from" int picks the first tab and defaults to 0.
 */
package com.renvelix.tm.ui.message.record.like;

import chat.menu.FeedPagerAdapter;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.ViewPagerTabBinding;

import com.pelnono.base.view.tablayout.ZTabLayout;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.view.ShadowTabView;
import com.renvelix.tm.view.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.likeme.LikeMeFragment;

import starlist.StarListFragment;

import app.ui2.ClickUtils;

public final class LikeActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    public LikeActivity() {
        // Kotlin default-argument constructor of BaseActivity
        super(false);
    }

    @Override
    protected void initView2() {
        ViewPagerTabBinding viewPagerTabBinding = (ViewPagerTabBinding) getBinding();
        // Wraps finish() as a Kotlin Function0 so ClickUtils can call it; invoke returns
        // Unit.INSTANCE because the action yields no value.
        final class CloseAction extends Lambda implements Function0 {
            public final void run() {
                LikeActivity.this.finish();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            CloseAction() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(viewPagerTabBinding != null ? viewPagerTabBinding.icon : null, new CloseAction());
        ViewPagerTabBinding viewPagerTabBinding2 = (ViewPagerTabBinding) getBinding();
        ViewPager viewPager = viewPagerTabBinding2 != null ? viewPagerTabBinding2.pager : null;
        if (viewPager != null) {
            // With swiping off, the user can change pages only through the tab strip.
            viewPager.setScrollable(false);
        }
        ViewPagerTabBinding viewPagerTabBinding3 = (ViewPagerTabBinding) getBinding();
        androidx.viewpager.widget.ViewPager viewPager2 = viewPagerTabBinding3 != null ? viewPagerTabBinding3.pager : null;
        if (viewPager2 != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Array order fixes page order: index 0 is the star-list fragment and index 1 the
            // like-me fragment. It must stay aligned with the tab labels built below.
            viewPager2.setAdapter(new FeedPagerAdapter(supportFragmentManager, new Fragment[]{StarListFragment.Companion.newInstance(), LikeMeFragment.Companion.newInstance()}));
        }
        ViewPagerTabBinding viewPagerTabBinding4 = (ViewPagerTabBinding) getBinding();
        if (viewPagerTabBinding4 != null) {
            ZTabLayout zTabLayout = viewPagerTabBinding4.tabs;
            if (zTabLayout != null) {
                // Tabs are listed in the same order as the fragments, so tab i selects page i.
                ShadowTabView[] shadowTabViewArr = {new ShadowTabView(this, "心动足迹"), new ShadowTabView(this, "喜欢我")};
                ViewPagerTabBinding viewPagerTabBinding5 = (ViewPagerTabBinding) getBinding();
                // the "from" extra selects the initially shown tab
                zTabLayout.setCustomView(kotlin.collections.CollectionsKt.listOf(shadowTabViewArr), viewPagerTabBinding5 != null ? viewPagerTabBinding5.pager : null, getIntent().getIntExtra("from", 0));
            }
        }
    }

    @Override
    protected ViewPagerTabBinding createBinding(LayoutInflater layoutInflater) {
        return ViewPagerTabBinding.inflate(layoutInflater);
    }

    @Override
    protected Void createPresenter() {
        // No presenter is used; for the Void type, null is the only value that can be returned.
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
