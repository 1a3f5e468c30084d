/*
 * Shows a full-screen pager of images and videos built from a mixed list of feed entries, strings,
 * media items and file paths. The constructor maps each entry to a URL string, keeping the list's
 * order, and hands the URLs and the display settings to the parent viewer. It keeps the original
 * list so that each page can check its entry's type. When the content is set up, the pager starts
 * hidden while a snapshot PhotoView, placed over the source view's rect, shows the loader's
 * preview. Each page stacks the loaded image, a centred play icon for video feeds, and a progress
 * spinner.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import com.lxj.xpopup.util.XPopupUtils;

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
   * Original entries, in the same order as the mapped URLs, so one index refers to the same item
   * in both lists.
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
      @NonNull com.lxj.xpopup.interfaces.OnSrcViewUpdateListener srcViewUpdateListener,
      @NonNull XPopupImageLoader imageLoader,
      com.lxj.xpopup.interfaces.OnImageViewerLongPressListener longPressListener) {
    super(context);
    items = (List<Object>) dataList;
    AppUtilsKt.runSafely(null, () -> {
      List<Object> list = new ArrayList<>();
      list.addAll(
          CollectionsKt.map(items, it -> {
            // Entries of any other type map to an empty string, so the URL list always has the
            // same length as items.
            Object url = "";
            if (it instanceof UserFeed) {
              UserFeed userFeed = (UserFeed) it;
              // A video feed uses its image field as the URL and a photo feed uses its cover; both
              // get the same fixed prefix, as do plain strings below.
              url = userFeed.isVideo() ? "https://cdn.mediafiles.example/" + userFeed.getImage() : "https://cdn.mediafiles.example/" + userFeed.getCover();
            } else if (it instanceof String) {
              url = "https://cdn.mediafiles.example/" + it;
            } else if (it instanceof publish.MediaItem) {
              // Local media URIs and file paths are used as they are, with no prefix.
              url = ((publish.MediaItem) it).getUri();
            } else if (it instanceof FilePath) {
              url = ((FilePath) it).getPath();
            }
            return url;
          }));
      setSrcView(srcView, position)
          .setImageUrls(list)
          .isShowIndicator(isIndicatorHidden)
          .isShowPlaceholder(isOverlayVisible)
          .setPlaceholderColor(radius)
          .setPlaceholderStrokeColor(strokeColor)
          .setPlaceholderRadius(strokeWidth)
          .isShowSaveButton(isSaveEnabled)
          .setBgColor(color)
          .setSrcViewUpdateListener(srcViewUpdateListener)
          .setXPopupImageLoader(imageLoader)
          .setLongPressListener(longPressListener);

      return Unit.INSTANCE;
    });
  }

  private void showSourceImage() {
    if (srcView==null) return;
    // The snapshot view is created and added only on the first call; later calls reuse it and only
    // refresh its tag, overlay and image. It is disabled so it takes no touch input, and it is
    // sized and translated to match the source view's rect exactly.
    if (snapshotView==null) {
      snapshotView = new PhotoView(getContext());
      snapshotView.setEnabled(false);
      photoViewContainer.addView(snapshotView);
      snapshotView.setScaleType(srcView.getScaleType());
      snapshotView.setTranslationX(rect.left);
      snapshotView.setTranslationY(rect.top);
      XPopupUtils.setWidthHeight(snapshotView, rect.width(), rect.height());
    }
    int realPosition = getRealPosition();
    // The tag records which real index the snapshot currently shows.
    snapshotView.setTag(realPosition);
    updateOverlay();

    // 显示预览图
    if (imageLoader!=null) {
      imageLoader.loadSnapshot(urls.get(realPosition), snapshotView, srcView);
    }
  }

  private void updateOverlay() {
    placeholderView.setVisibility(isShowPlaceholder ? View.VISIBLE : View.INVISIBLE);
    if (isShowPlaceholder) {
      // A value of -1 keeps the placeholder's own default for that attribute; any other value is
      // copied in before the view is resized and moved onto the source rect.
      if (placeholderColor != -1) placeholderView.color = placeholderColor;
      if (placeholderRadius != -1) placeholderView.radius = placeholderRadius;
      if (placeholderStrokeColor != -1) placeholderView.strokeColor = placeholderStrokeColor;
      XPopupUtils.setWidthHeight(placeholderView, rect.width(), rect.height());
      placeholderView.setTranslationX(rect.left);
      placeholderView.setTranslationY(rect.top);
      placeholderView.invalidate();
    }
  }

  @Override
  protected void initPopupContent() { // 绑定默认UI
    tv_pager_indicator = findViewById(R.id.tv_pager_indicator);
    tv_save = findViewById(R.id.tv_save);
    placeholderView = findViewById(R.id.blank_view);
    photoViewContainer = findViewById(R.id.photoViewContainer);
    photoViewContainer.setOnDragChangeListener(this);
    pager = findViewById(R.id.pager);

    // One adapter instance supplies the pages and also receives the page-change callbacks.
    ImageVideoPagerAdapter adapter = new ImageVideoPagerAdapter();
    pager.setAdapter(adapter);
    pager.setCurrentItem(position);
    // The pager stays hidden while the snapshot built by showSourceImage covers the source
    // position.
    pager.setVisibility(View.INVISIBLE);
    showSourceImage();

    // Keeps up to two pages on each side of the current one alive.
    pager.setOffscreenPageLimit(2);
    pager.addOnPageChangeListener(adapter);
    if (!isShowIndicator) tv_pager_indicator.setVisibility(View.GONE);
    if (!isShowSaveBtn) {
      tv_save.setVisibility(View.GONE);
    } else {
      // The popup itself handles clicks on the save button.
      tv_save.setOnClickListener(this);
    }
  }

  public final class ImageVideoPagerAdapter extends PhotoViewAdapter {

    public ImageVideoPagerAdapter() {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
      // In infinite mode the adapter index wraps around the URL count; for example, 3 URLs and i =
      // 7 give index 1. Otherwise i is used directly.
      int position = isInfinite ? i % urls.size() : i;
      Context ctx = container.getContext();
      FrameLayout layout = createLayout(ctx);
      ProgressBar progressBar = createProgressBar(container.getContext());
      // The loader receives the index, its URL, this popup, the shared snapshot view and this
      // page's spinner, and returns the view that fills the page.
      View sourceView = imageLoader.loadImage(position, urls.get(position), ImageVideoViewerPopupView.this, snapshotView, progressBar);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
      layout.addView(sourceView, params);
      AppUtilsKt.runSafely(null, () -> {
        Object item = items.get(i);
        // Only video feed entries get a play icon; tapping it opens VideoExplorerActivity with 2
        // and the feed's cover, or with an empty string when the cover is null.
        if (item instanceof UserFeed) {
          if (((UserFeed) item).isVideo()) {
            ImageView ivAction = buildPlaceholderView(getContext());
            ClickUtils.setOnViewClick(ivAction, () -> {
              String cover = ((UserFeed) item).getCover();
              VideoExplorerActivity.Companion.start(getContext(), 2, cover == null ? "" : cover);
              return Unit.INSTANCE;
            });
            layout.addView(ivAction);
          }
        }
        return Unit.INSTANCE;
      });
      // The spinner is added last so it draws above the image and the play icon.
      layout.addView(progressBar);
      container.addView(layout);
      return layout;
    }

    private FrameLayout createLayout(Context context) {
      FrameLayout layout = new FrameLayout(context);
      layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
      return layout;
    }

    private ProgressBar createProgressBar(Context context) {
      ProgressBar progressBar = new ProgressBar(context);
      // A 40 dp square spinner, centred and initially GONE; it is passed to loadImage together
      // with its page.
      progressBar.setIndeterminate(true);
      int size = XPopupUtils.dp2px(container.getContext(), 40f);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
      layoutParams.gravity = Gravity.CENTER;
      progressBar.setLayoutParams(layoutParams);
      progressBar.setVisibility(View.GONE);
      return progressBar;
    }

    /**
     * Builds a visible, centred 40 dp ImageView showing the bofangnew drawable; it is the tap
     * target on video feed pages.
     */
    private ImageView buildPlaceholderView(Context context) {
      ImageView view = new ImageView(context);
      int size = XPopupUtils.dp2px(container.getContext(), 40f);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
      layoutParams.gravity = Gravity.CENTER;
      view.setLayoutParams(layoutParams);
      view.setVisibility(View.VISIBLE);
      view.setImageResource(R.drawable.bofangnew);
      return view;
    }


  }

}
