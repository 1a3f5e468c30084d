/*
 * Shows a pager screen holding one feed fragment for a user id taken from the launching intent.
 * initView2 reads the "user" and "title" extras, writes the title into the toolbar label through a
 * formatted string resource, makes the toolbar icon close the activity through FinishAction, then
 * gives the pager an adapter over a one-element fragment array. No presenter is created.
 */
package com.renvelix.tm.ui.feed.list;

import chat.menu.FeedPagerAdapter;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.PagerBinding;

import feed.ui.UserFeedFragment;

import app.ui2.ClickUtils;

public final class FeedListActivity extends BaseActivity<Void, Void, PagerBinding> {

  /**
   * Becomes 0 when the intent has no "user" extra, and that 0 is still passed to the fragment.
   */
  private int userId;
  /**
   * A missing "title" extra becomes an empty string, so the label is still formatted.
   */
  private String title = "";

  public FeedListActivity() {
    super();
  }

  @Override
  public boolean shouldSkipPaddedViews() {
    return true;
  }

  @Override
  protected void initView2() {
    this.userId = getIntent().getIntExtra("user", 0);
    String stringExtra = getIntent().getStringExtra("title");
    this.title = stringExtra == null ? "" : stringExtra;

    TextView textView;
    PagerBinding pagerBinding = getBinding();
    // Each binding lookup is null-checked separately, so a missing toolbar only skips the label
    // and setup continues.
    if (pagerBinding != null) {
      FrameImageTextBinding titleBar = pagerBinding.toolbar;
      textView = titleBar != null ? titleBar.labelText : null;
    } else {
      textView = null;
    }
    if (textView != null) {
      textView.setText(getString(R.string.title_profile2, this.title));
    }
    PagerBinding pagerBinding2 = getBinding();
    ImageView imageView = null;
    FrameImageTextBinding titleBar2 = pagerBinding2 != null ? pagerBinding2.toolbar : null;
    if (titleBar2 != null) {
      imageView = titleBar2.iconImage;
    }
    ClickUtils.setOnClickAction(imageView, new FinishAction());
    PagerBinding pagerBinding3 = getBinding();
    ViewPager mpagers = pagerBinding3 != null ? pagerBinding3.pager : null;
    // Without a pager there is nothing to fill, so setup ends before any fragment is built.
    if (mpagers == null) {
      return;
    }
    FragmentManager e = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(e, "getSupportFragmentManager(...)");
    // The array holds exactly one page, the feed for userId.
    Fragment[] fragments = {UserFeedFragment.companion.newInstance(this.userId)};
    FeedPagerAdapter mpag = new FeedPagerAdapter(e, fragments);

    mpagers.setAdapter(mpag);
  }

  @Override
  protected PagerBinding createBinding(LayoutInflater layoutInflater) {
    Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
    PagerBinding binding = PagerBinding.inflate(layoutInflater);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return binding;
  }

  @Override
  protected Void createPresenter() {
    // The Void type parameter matches having no presenter, so null is returned.
    return null;
  }

  public static final Companion companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }


  /**
   * Wraps finish() as a no-argument function for ClickUtils; invoke returns Unit.INSTANCE as
   * Function0 requires.
   */
  final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
    FinishAction() {
      super(0);
    }

    public final void finishActivity() {
      FeedListActivity.this.finish();
    }

    @Override
    public final Unit invoke() {
      finishActivity();
      return Unit.INSTANCE;
    }
  }
}
