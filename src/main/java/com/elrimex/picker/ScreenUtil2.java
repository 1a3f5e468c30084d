/*
 * Static helpers: one reports whether external storage is mounted, the other splits the activity's
 * screen width into equal grid columns.
 */
package com.elrimex.picker;

import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

class ScreenUtil2 {

    /**
     * 判断存储器（sdCard）是否存在 <br> true表示存储器已安装
     */
    static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 根据布局和列数计算图片View宽度
     */
    static int calculateItemWidth(AppCompatActivity activity) {
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;

        // Column count is the screen width in whole inches, raised to at least three: 1080 px at
        // 480 dpi gives 2, so 3 is used.
        int spanCount = widthPixels / densityDpi;
        if (spanCount < 3) {
            spanCount = 3;
        }

        //减去间隙

        int gap = (int) (activity.getResources().getDisplayMetrics().density * 2) * (spanCount - 1);
        // Each of the spanCount-1 gaps is 2 dp truncated to whole pixels, so at density 3 with
        // three columns 12 px go, leaving 1068 / 3 = 356.
        widthPixels = widthPixels - gap;

        //计算宽度
        int width = widthPixels / spanCount;

        return width;
    }
}
