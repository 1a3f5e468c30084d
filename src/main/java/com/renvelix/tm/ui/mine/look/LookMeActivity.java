/*
 * Opens a screen with a titled header and a ViewPager that holds a single UserListFragment through
 * FeedPagerAdapter; the header icon closes the screen. Other screens launch it with
 * Companion.start, which passes no extras.
 */
package com.renvelix.tm.ui.mine.look;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.renvelix.tm.base.BaseActivity;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.PagerHeaderBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

import chat.menu.FeedPagerAdapter;

import app.ui2.ClickUtils;

import app.ui.adapter.UserListFragment;

public final class LookMeActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Starts this activity from the given context with no extras; a null context is ignored
         * and nothing starts.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, LookMeActivity.class, new Pair[0]);
            }
        }

        private Companion() {
        }
    }

    public LookMeActivity() {
        super(false);
    }

    @Override
    protected void initView2() {
        FrameImageTextBinding headerBinding;
        FrameImageTextBinding headerBinding2;
        ImageView imageView = null;
        PagerHeaderBinding binding = (PagerHeaderBinding) getBinding();
        TextView textView2 = (binding == null || (headerBinding2 = binding.header) == null) ? null : headerBinding2.labelText;
        if (textView2 != null) {
            textView2.setText("谁看了我");
        }
        PagerHeaderBinding binding2 = (PagerHeaderBinding) getBinding();
        if (binding2 != null && (headerBinding = binding2.header) != null) {
            imageView = headerBinding.iconImage;
        }
        ClickUtils.setOnViewClick(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                LookMeActivity.this.finish();
            }
        });
        PagerHeaderBinding binding3 = (PagerHeaderBinding) getBinding();
        ViewPager viewPager = binding3 != null ? binding3.pager : null;
        // Without a pager view the method returns before any fragment is created.
        if (viewPager == null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // The pager adapter uses the activity's support fragment manager and a one-element
        // fragment array, so the pager has exactly one page.
        viewPager.setAdapter(new FeedPagerAdapter(supportFragmentManager, new Fragment[]{UserListFragment.companion.newInstance()}));
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected PagerHeaderBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        PagerHeaderBinding inflate = PagerHeaderBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }
}
