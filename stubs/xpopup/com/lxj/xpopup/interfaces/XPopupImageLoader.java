// Stand-in for XPopup 2.x XPopupImageLoader: loads the pages, the snapshot and the file of the image viewer's images.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar);

    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);

    File getImageFile(Context context, Object uri);
}
