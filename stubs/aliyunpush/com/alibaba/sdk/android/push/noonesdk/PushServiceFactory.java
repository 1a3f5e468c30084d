// Stand-in for Aliyun push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk). There is no push channel
// here: registration and (un)binding succeed on the main thread, and messages reach the app's MessageReceiver only
// when something hands it an intent (see MessageReceiver).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final Service SERVICE = new Service();

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class Service implements CloudPushService {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private String account;

        private static void succeed(CommonCallback callback, String response) {
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(response));
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            succeed(callback, deviceId);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            succeed(callback, account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            String old = account;
            account = null;
            succeed(callback, old);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    }
}
