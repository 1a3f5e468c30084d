// Stand-in for XPopup 2.x ImageViewerPopupView: a full-screen pager over the images, each loaded by the
// XPopupImageLoader, with a page indicator, an optional save button and a placeholder over the source view's place.
// Its views are built in code; each gets the app's id of the same name where the app defines one (as the library's
// own layout ids would be merged into the app's R), so subclasses can look them up.
package com.lxj.xpopup.core;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnDragChangeListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView implements OnDragChangeListener, View.OnClickListener {
    protected FrameLayout container;
    protected PhotoViewContainer photoViewContainer;
    protected BlankView placeholderView;
    protected TextView tv_pager_indicator;
    protected TextView tv_save;
    protected HackyViewPager pager;
    protected List<Object> urls = new ArrayList<>();
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected int position;
    protected Rect rect;
    protected ImageView srcView;
    protected PhotoView snapshotView;
    protected boolean isShowPlaceholder = true;
    protected int placeholderColor = -1;
    protected int placeholderStrokeColor = -1;
    protected int placeholderRadius = -1;
    protected boolean isShowSaveBtn = true;
    protected boolean isShowIndicator = true;
    protected boolean isInfinite = false;
    protected int bgColor = Color.BLACK;
    public OnImageViewerLongPressListener longPressListener;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.FILL;
    }

    @Override
    protected int getShadowColor() {
        return 0;
    }

    @Override
    protected View createPopupContent() {
        Context context = getContext();
        container = new FrameLayout(context);
        container.setBackgroundColor(bgColor);
        photoViewContainer = new PhotoViewContainer(context);
        photoViewContainer.setId(appId("photoViewContainer"));
        pager = new HackyViewPager(context);
        pager.setId(appId("pager"));
        photoViewContainer.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        container.addView(photoViewContainer, new FrameLayout.LayoutParams(-1, -1));
        placeholderView = new BlankView(context);
        placeholderView.setId(appId("blank_view"));
        placeholderView.setVisibility(INVISIBLE);
        container.addView(placeholderView, new FrameLayout.LayoutParams(0, 0));
        int margin = XPopupUtils.dp2px(context, 20);
        tv_pager_indicator = new TextView(context);
        tv_pager_indicator.setId(appId("tv_pager_indicator"));
        tv_pager_indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams ip = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START);
        ip.setMargins(margin, margin, margin, margin);
        container.addView(tv_pager_indicator, ip);
        tv_save = new TextView(context);
        tv_save.setId(appId("tv_save"));
        tv_save.setTextColor(Color.WHITE);
        tv_save.setText("保存");
        FrameLayout.LayoutParams sp = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END);
        sp.setMargins(margin, margin, margin, margin);
        container.addView(tv_save, sp);
        return container;
    }

    private int appId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    @Override
    protected void initPopupContent() {
        photoViewContainer.setOnDragChangeListener(this);
        PhotoViewAdapter adapter = new PhotoViewAdapter();
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
        pager.setVisibility(INVISIBLE);
        addOrUpdateSnapshot();
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(adapter);
        if (!isShowIndicator) tv_pager_indicator.setVisibility(GONE);
        if (!isShowSaveBtn) {
            tv_save.setVisibility(GONE);
        } else {
            tv_save.setOnClickListener(this);
        }
    }

    private void addOrUpdateSnapshot() {
        if (srcView == null || rect == null || urls.isEmpty()) return;
        if (snapshotView == null) {
            snapshotView = new PhotoView(getContext());
            snapshotView.setEnabled(false);
            photoViewContainer.addView(snapshotView);
        }
        snapshotView.setScaleType(srcView.getScaleType());
        snapshotView.setTranslationX(rect.left);
        snapshotView.setTranslationY(rect.top);
        XPopupUtils.setWidthHeight(snapshotView, rect.width(), rect.height());
        if (isShowPlaceholder) {
            placeholderView.setVisibility(VISIBLE);
            if (placeholderColor != -1) placeholderView.color = placeholderColor;
            if (placeholderRadius != -1) placeholderView.radius = placeholderRadius;
            if (placeholderStrokeColor != -1) placeholderView.strokeColor = placeholderStrokeColor;
            XPopupUtils.setWidthHeight(placeholderView, rect.width(), rect.height());
            placeholderView.setTranslationX(rect.left);
            placeholderView.setTranslationY(rect.top);
            placeholderView.invalidate();
        }
        if (imageLoader != null) imageLoader.loadSnapshot(urls.get(getRealPosition()), snapshotView, srcView);
    }

    @Override
    protected void doAfterShow() {
        if (pager != null) pager.setVisibility(VISIBLE);
        if (snapshotView != null) snapshotView.setVisibility(INVISIBLE);
        showPagerIndicator();
        super.doAfterShow();
    }

    private void showPagerIndicator() {
        if (tv_pager_indicator != null && !urls.isEmpty()) tv_pager_indicator.setText((getRealPosition() + 1) + "/" + urls.size());
    }

    public int getRealPosition() {
        return isInfinite && !urls.isEmpty() ? position % urls.size() : position;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        if (srcView != null) {
            int[] location = new int[2];
            srcView.getLocationInWindow(location);
            rect = new Rect(location[0], location[1], location[0] + srcView.getWidth(), location[1] + srcView.getHeight());
        }
        return this;
    }

    /** Points the viewer at the source view of the page shown now. */
    public void updateSrcView(ImageView srcView) {
        setSrcView(srcView, position);
        if (created()) addOrUpdateSnapshot();
    }

    private boolean created() {
        return photoViewContainer != null && pager != null && pager.getAdapter() != null;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls;
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean show) {
        isShowIndicator = show;
        return this;
    }

    public ImageViewerPopupView isShowPlaceholder(boolean show) {
        isShowPlaceholder = show;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        isShowSaveBtn = show;
        return this;
    }

    public ImageViewerPopupView setPlaceholderColor(int color) {
        placeholderColor = color;
        return this;
    }

    public ImageViewerPopupView setPlaceholderRadius(int radius) {
        placeholderRadius = radius;
        return this;
    }

    public ImageViewerPopupView setPlaceholderStrokeColor(int color) {
        placeholderStrokeColor = color;
        return this;
    }

    public ImageViewerPopupView setBgColor(int color) {
        bgColor = color;
        if (container != null) container.setBackgroundColor(color);
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setLongPressListener(OnImageViewerLongPressListener listener) {
        longPressListener = listener;
        return this;
    }

    @Override
    public void onRelease() {
        dismiss();
    }

    @Override
    public void onDragChange(int dy, float scale, float fraction) {
        if (container != null) container.setBackgroundColor(Color.argb((int) (255 * (1 - fraction)), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)));
    }

    @Override
    public void onClick(View v) {
        // No storage permission is requested before saving here, whereas XPopup asks for it first.
        if (v != tv_save || imageLoader == null || urls.isEmpty()) return;
        Object uri = urls.get(getRealPosition());
        Context context = getContext().getApplicationContext();
        new Thread(() -> {
            boolean saved = saveToGallery(context, imageLoader.getImageFile(context, uri));
            post(() -> Toast.makeText(context, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    private static boolean saveToGallery(Context context, File file) {
        if (file == null || !file.exists()) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (target == null) return false;
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The viewer's pages: one image per url, loaded by the image loader; follows the page shown. */
    public class PhotoViewAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        @Override
        public int getCount() {
            return isInfinite ? Integer.MAX_VALUE / 2 : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = isInfinite ? position % urls.size() : position;
            Context context = container.getContext();
            FrameLayout frame = new FrameLayout(context);
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(GONE);
            View view = imageLoader.loadImage(real, urls.get(real), ImageViewerPopupView.this, snapshotView, progressBar);
            frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
            int size = XPopupUtils.dp2px(context, 40);
            frame.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            container.addView(frame);
            return frame;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int i) {
            position = i;
            showPagerIndicator();
            if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, getRealPosition());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
