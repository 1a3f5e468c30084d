// Stand-in for okhttputils' (com.zhy:okhttputils) OkHttpUtils, which is not served: only the callback
// delivery that the app's download callback uses, which runs each task on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor delivery = handler::post;

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) instance = new OkHttpUtils();
            }
        }
        return instance;
    }

    /** Runs callback tasks on the main thread. */
    public Executor getDelivery() {
        return delivery;
    }
}
