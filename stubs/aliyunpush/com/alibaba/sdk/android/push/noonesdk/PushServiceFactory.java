// Stand-in for Aliyun push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk). There is no push channel
// here: registration and (un)binding succeed on the main thread, and a message that the server stand-in sends to the
// bound account (deliver) reaches the app's MessageReceiver subclasses from the manifest on the main thread.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.MessageReceiver;

import java.util.UUID;

public class PushServiceFactory {
    private static final Service SERVICE = new Service();

    /**
     * Does nothing, while the real factory initialises the push channel here.
     */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The push channel's far end: a pass-through message to the account, if this device registered and bound it. */
    public static void deliver(String account, String title, String content) {
        Context context = SERVICE.context;
        if (context == null || account == null || !account.equals(SERVICE.account)) return;
        Intent intent = new Intent().putExtra("messageId", UUID.randomUUID().toString()).putExtra("title", title).putExtra("content", content);
        // Each matching manifest receiver is constructed anew and called directly, not sent a
        // broadcast as the real channel does.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                ActivityInfo[] receivers = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
                for (ActivityInfo receiver : receivers != null ? receivers : new ActivityInfo[0]) {
                    Class<?> type = Class.forName(receiver.name);
                    if (MessageReceiver.class.isAssignableFrom(type)) ((MessageReceiver) type.getDeclaredConstructor().newInstance()).onReceive(context, intent);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static final class Service implements CloudPushService {
        /**
         * A new random id on every process start, unlike the real device id, which persists across
         * launches.
         */
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private String account;
        private Context context;

        private static void succeed(CommonCallback callback, String response) {
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(response));
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            this.context = context.getApplicationContext();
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
