// Stand-in for Umeng's MobclickAgent (com.umeng.analytics): page statistics; nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    /**
     * Records nothing here, while Umeng's MobclickAgent starts page session statistics on resume.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
