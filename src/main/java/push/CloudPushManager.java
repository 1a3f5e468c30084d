/*
 * Wraps the Alibaba cloud push SDK in a singleton. initPushSdk initializes PushServiceFactory, and
 * the other methods take the shared CloudPushService from it. registerPush logs the device id once
 * registration succeeds. bindAccount2 links an account and, only on success, runs the caller's
 * action and then activates IM offline push in OfflinePushManager. Each SDK result goes to a small
 * callback class that mostly logs.
 */
package push;

import kotlin.Unit;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CloudPushManager {
   public static final CloudPushManager INSTANCE = new CloudPushManager();

   private CloudPushManager() {
   }

   public final void bindAccount2(String account, Function0<Unit> onSuccess) {
      // A null onSuccess fails here at once rather than later inside the SDK callback; account is
      // not checked and is passed on as is.
      Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
      PushServiceFactory.getCloudPushService().bindAccount(account, new BindAccountCallback(onSuccess));
   }

   public final void registerPush(Application application) {
      Intrinsics.checkNotNullParameter(application, "applicationContext");
      CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
      // The service is handed to the callback so that, on success, it can read the device id
      // assigned by registration.
      cloudPushService.register(application, new RegisterCallback(cloudPushService));
   }

   public final void initPushSdk(Application application) {
      Intrinsics.checkNotNullParameter(application, "applicationContext");
      PushServiceFactory.init(application);
   }

   public final void unbindAccount2() {
      PushServiceFactory.getCloudPushService().unbindAccount(new UnbindAccountCallback());
   }

   public static final class UnbindAccountCallback implements CommonCallback {
      UnbindAccountCallback() {
      }

      /**
       * Unbind failures are dropped without logging; only success is reported.
       */
      @Override
      public void onFailed(String errorCode, String errorMessage) {
      }

      @Override
      public void onSuccess(String response) {
         Log.i("push_debug_", "阿里推送结帮成功");
      }
   }

   public static final class RegisterCallback implements CommonCallback {
      final CloudPushService cloudPushService;

      RegisterCallback(CloudPushService cloudPushService) {
         this.cloudPushService = cloudPushService;
      }

      @Override
      public void onFailed(String errorCode, String errorMessage) {
         // Both arguments must be non-null; a null from the SDK would throw inside this callback
         // instead of being logged.
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
         Log.i("push_debug_", (new StringBuilder("init cloudchannel failed -- errorcode:")).append(errorCode).append(" -- errorMessage:").append(errorMessage).toString());
      }

      @Override
      public void onSuccess(String response) {
         Intrinsics.checkNotNullParameter(response, "response");
         Log.i("push_debug_", (new StringBuilder("阿里推送设备Id")).append(this.cloudPushService.getDeviceId()).toString());
      }
   }

   public static final class BindAccountCallback implements CommonCallback {
      final Function0<Unit> onSuccess;

      BindAccountCallback(Function0<Unit> onSuccess) {
         this.onSuccess = onSuccess;
      }

      @Override
      public void onFailed(String errorCode, String errorMessage) {
         // On failure the caller's action is not run and offline push is not activated.
         Log.i("push_debug_", (new StringBuilder("阿里推送绑定失败p0-")).append(errorCode).append(" p1-").append(errorMessage).toString());
      }

      @Override
      public void onSuccess(String response) {
         Log.i("push_debug_", "阿里推送绑定成功");
         // The caller's action runs first, so if it throws, activate is never reached.
         this.onSuccess.invoke();
         OfflinePushManager.INSTANCE.activate();
      }
   }
}
