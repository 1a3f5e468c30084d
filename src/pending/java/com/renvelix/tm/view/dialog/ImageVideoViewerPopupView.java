package com.renvelix.tm.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import B3.f_2;

import D3.l_2;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.FilePath;
import com.renvelix.tm.entity.UserFeed;
import com.renvelix.tm.ui.VideoExplorerActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageVideoViewerPopupView
 *
 *   查看图片视频
 */
public final class ImageVideoViewerPopupView extends ImageViewerPopupView {
  /**
   * Raw list as passed in; the pager adapter reads entries by index from it to decide on the play
   * icon.
   */
  private final List<Object> items;

  public ImageVideoViewerPopupView(
      @NonNull Context context,
      @NonNull ImageView srcView,
      int position,
      @NonNull List<?> dataList,
      boolean isIndicatorHidden,
      boolean isOverlayVisible,
      int radius,
      int strokeColor,
      int strokeWidth,
      boolean isSaveEnabled,
      int color,
      @NonNull B3.e_2 srcViewUpdateListener,
      @NonNull f_2 imageLoader,
      B3.c_2 longPressListener) {
    super(context);
    items = (List<Object>) dataList;
    // Maps every item to one URL, so the list keeps the length and order of items. An unknown type
    // maps to an empty string rather than being dropped, which keeps indices aligned.
    AppUtilsKt.runSafely(null, () -> {
      List<Object> list = new ArrayList<>();
      list.addAll(
          CollectionsKt.map(items, it -> {
            Object url = "";
            if (it instanceof UserFeed) {
              UserFeed userFeed = (UserFeed) it;
              // Video feeds load their image field and other feeds their cover field, both under
              // the same CDN prefix.
              url = userFeed.isVideo() ? "https://cdn.mediafiles.example/" + userFeed.getImage() : "https://cdn.mediafiles.example/" + userFeed.getCover();
            } else if (it instanceof String) {
              url = "https://cdn.mediafiles.example/" + it;
            } else if (it instanceof M4.b_2) {
              // Used as is, with no CDN prefix added.
              url = ((M4.b_2) it).a();
            } else if (it instanceof FilePath) {
              // A FilePath is also passed through unprefixed.
              url = ((FilePath) it).getPath();
            }
            return url;
          }));
      a0(srcView, position)
          .V(list)
          .Q(isIndicatorHidden)
          .R(isOverlayVisible)
          .X(radius)
          .Z(strokeColor)
          .Y(strokeWidth)
          .S(isSaveEnabled)
          .U(color)
          .b0(srcViewUpdateListener)
          .c0(imageLoader)
          .W(null);

      return Unit.INSTANCE;
    }, 1, null);
  }

  private void showSourceImage() {
    if (H==null) return;
    if (I==null) {
      I = new PhotoView(getContext());
      I.setEnabled(false);
      w.addView(I);
      I.setScaleType(H.getScaleType());
      I.setTranslationX(G.left);
      I.setTranslationY(G.top);
      l_2.N(I, G.width(), G.height());
    }
    int realPosition = getRealPosition();
    I.setTag(realPosition);
    updateOverlay();

    // 显示预览图
    if (D!=null) {
      D.a(C.get(realPosition), I, H);
    }
  }

  /**
   * A value of -1 in K, M or L keeps the overlay's current color, radius or stroke color. The
   * hidden state is INVISIBLE, not GONE.
   */
  private void updateOverlay() {
    x.setVisibility(J ? View.VISIBLE : View.INVISIBLE);
    if (J) {
      if (K != -1) x.color = K;
      if (M != -1) x.radius = M;
      if (L != -1) x.strokeColor = L;
      // Sized and moved to G, the same rectangle as I, so the overlay lines up with the preview.
      l_2.N(x, G.width(), G.height());
      x.setTranslationX(G.left);
      x.setTranslationY(G.top);
      x.invalidate();
    }
  }

  @Override
  protected void B() { // 绑定默认UI
    y = findViewById(R.id.tv_pager_indicator);
    z = findViewById(R.id.tv_save);
    x = findViewById(R.id.blank_view);
    w = findViewById(R.id.photoViewContainer);
    w.setOnDragChangeListener(this);
    A = findViewById(R.id.pager);

    ImageVideoPagerAdapter adapter = new ImageVideoPagerAdapter();
    A.setAdapter(adapter);
    // The item is selected before the adapter is added as a page listener, so that listener gets
    // no callback for the initial page.
    A.setCurrentItem(F);
    // The pager starts invisible, and showSourceImage() below fills in the preview.
    A.setVisibility(View.INVISIBLE);
    showSourceImage();

    // Keeps two pages alive on each side of the current one.
    A.setOffscreenPageLimit(2);
    A.addOnPageChangeListener(adapter);
    // When N is false, the save view is hidden and gets no click listener.
    if (!O) y.setVisibility(View.GONE);
    if (!N) {
      z.setVisibility(View.GONE);
    } else {
      z.setOnClickListener(this);
    }
  }

  public final class ImageVideoPagerAdapter extends e_2 {

    public ImageVideoPagerAdapter() {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
      // When P is set, the index wraps: with 3 items, i = 7 gives position 1. C must not be empty,
      // because i % 0 throws ArithmeticException.
      int position = P ? i % C.size() : i;
      Context ctx = container.getContext();
      FrameLayout layout = createLayout(ctx);
      ProgressBar progressBar = createProgressBar(container.getContext());
      View sourceView = D.b(position, C.get(position), ImageVideoViewerPopupView.this, I, progressBar);
      // -1 is MATCH_PARENT in both directions.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
      layout.addView(sourceView, params);
      AppUtilsKt.runSafely(null, () -> {
        Object item = items.get(i);
        if (item instanceof UserFeed) {
          if (((UserFeed) item).isVideo()) {
            ImageView ivAction = buildPlaceholderView(getContext());
            // A null cover is passed on as an empty string.
            ClickUtils.setClickListener(ivAction, () -> {
              String cover = ((UserFeed) item).getCover();
              VideoExplorerActivity.Companion.start(getContext(), 2, cover == null ? "" : cover);
              return Unit.INSTANCE;
            });
            layout.addView(ivAction);
          }
        }
        return Unit.INSTANCE;
      }, 1, null);
      // Added last, so FrameLayout draws it above the source view and the play icon.
      layout.addView(progressBar);
      container.addView(layout);
      return layout;
    }

    private FrameLayout createLayout(Context context) {
      FrameLayout layout = new FrameLayout(context);
      layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
      return layout;
    }

    /**
     * Centered, 40 units square via l_2.o, indeterminate, and hidden until shown elsewhere.
     */
    private ProgressBar createProgressBar(Context context) {
      ProgressBar progressBar = new ProgressBar(context);
      progressBar.setIndeterminate(true);
      int size = l_2.o(v.getContext(), 40f);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
      layoutParams.gravity = Gravity.CENTER;
      progressBar.setLayoutParams(layoutParams);
      progressBar.setVisibility(View.GONE);
      return progressBar;
    }

    /**
     * Centered play icon of the same size as the progress bar. It is only added for video feeds.
     */
    private ImageView buildPlaceholderView(Context context) {
      ImageView view = new ImageView(context);
      int size = l_2.o(v.getContext(), 40f);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
      layoutParams.gravity = Gravity.CENTER;
      view.setLayoutParams(layoutParams);
      view.setVisibility(View.VISIBLE);
      view.setImageResource(R.drawable.bofangnew);
      return view;
    }


  }

}
