/*
 * Builds a one-page tabbed screen. initView2 reads the inflated TabPagerBinding2 from the base
 * class, makes the toolbar icon finish the activity, sets the toolbar subtitle, gives the view
 * pager an adapter with one FeedListFragment, and attaches a single ShadowTabView for that page to
 * the tab layout. Each step calls getBinding() again and does nothing when the binding or view is
 * null. A sticky EventBus subscriber on the main thread shows a badge on the tab layout for
 * PushNotify events of type 3. The static launcher starts the screen through Anko with an int
 * "number" extra.
 */
package com.renvelix.tm.ui.feed.remind;

import chat.menu.FeedPagerAdapter;

import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.feedlist.FeedListFragment;
import app.ui.binding.ItemIconTextBinding;
import app.ui.binding.TabPagerBinding2;
import app.ui2.ClickUtils;
import kotlin.collections.CollectionsKt;

import com.pelnono.base.view.tablayout.ZTabLayout;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.PushNotify;
import com.renvelix.tm.view.ShadowTabView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class RemindActivity extends BaseActivity {
    /**
     * Single shared launcher; the null argument only selects the public constructor, which
     * forwards to the private one.
     */
    public static final RemindActivity.RemindLauncher launcher = new RemindActivity.RemindLauncher(null);

    public RemindActivity() {
        super(true);
    }

    @Override
    protected void initView2() {
        TabPagerBinding2 binding = (TabPagerBinding2) getBinding();
        ViewPager pager = null;
        ItemIconTextBinding titleBar;
        ImageView closeView;
        // The toolbar's icon acts as the close button; without a binding or toolbar, closeView
        // stays null and is still passed to ClickUtils.
        if (binding != null && (titleBar = binding.toolbar) != null) {
            closeView = titleBar.icon;
        } else {
            closeView = null;
        }
        // Wraps finish() as a no-argument Kotlin function so ClickUtils can call it; invoke
        // returns Unit to satisfy Function0.
        final class CloseAction extends Lambda implements Function0 {
            public final void close() {
                RemindActivity.this.finish();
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
        ClickUtils.setOnViewClick(closeView, new CloseAction());
        TabPagerBinding2 binding2 = (TabPagerBinding2) getBinding();
        ItemIconTextBinding titleBar2;
        TextView textView;
        if (binding2 != null && (titleBar2 = binding2.toolbar) != null) {
            textView = titleBar2.subtitleText;
        } else {
            textView = null;
        }
        if (textView != null) {
            // Fixed subtitle text; the same literal labels the single tab further down, so change
            // both together.
            textView.setText("点赞");
        }
        TabPagerBinding2 binding3 = (TabPagerBinding2) getBinding();
        ViewPager viewPager;
        if (binding3 != null) {
            viewPager = binding3.viewPager;
        } else {
            viewPager = null;
        }
        if (viewPager != null) {
            // Keeps one page retained on each side of the current one; the adapter set below has
            // only one page.
            viewPager.setOffscreenPageLimit(1);
        }
        TabPagerBinding2 binding4 = (TabPagerBinding2) getBinding();
        if (binding4 != null) {
            pager = binding4.viewPager;
        }
        if (pager != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // Exactly one page, a new FeedListFragment from its companion factory; the single tab
            // view below is bound to it.
            Fragment[] fragments = {FeedListFragment.companion.create()};
            pager.setAdapter(new FeedPagerAdapter(supportFragmentManager, fragments));
        }
        TabPagerBinding2 binding5 = (TabPagerBinding2) getBinding();
        if (binding5 != null) {
            ViewPager tabPager = binding5.viewPager;
            if (tabPager != null) {
                TabPagerBinding2 binding6 = (TabPagerBinding2) getBinding();
                if (binding6 != null) {
                    ZTabLayout tabLayout = binding6.tabLayout;
                    if (tabLayout != null) {
                        // The tab list holds one ShadowTabView to match the pager's one page; the
                        // pager and the trailing 0 are passed to setCustomView unchanged.
                        tabLayout.setCustomView(
                                CollectionsKt.listOf(new ShadowTabView(this, "点赞")), tabPager, 0);
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected TabPagerBinding2 createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        TabPagerBinding2 inflate = TabPagerBinding2.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onPushEvent(PushNotify event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getType() == 3) {
            TabPagerBinding2 binding = (TabPagerBinding2) getBinding();
            if (binding != null) {
                ZTabLayout tabLayout = binding.tabLayout;
                if (tabLayout != null) {
                    tabLayout.showBadge(1);
                }
            }
        }
    }

    public static final class RemindLauncher {
        public RemindLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context is ignored; otherwise the number is packed as an Int extra under "number"
         * and RemindActivity is started by AnkoInternals.
         */
        public final void start(Context context, int number) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, RemindActivity.class, new Pair[]{TuplesKt.to("number", number)});
            }
        }

        private RemindLauncher() {
        }
    }
}
