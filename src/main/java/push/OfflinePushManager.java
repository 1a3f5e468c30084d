/*
 * Holds IM offline push state: an enabled flag and four channel strings that start empty.
 * activate, called by CloudPushManager after a successful account bind, sets the flag. When any
 * channel is non-blank, it also sends a V2TIMOfflinePushConfig built from 0L and the first
 * non-blank channel to the Tencent IM offline push manager. The priority order is primary,
 * secondary, tertiary, then fallback, which differs from the field order. The result is only
 * logged.
 */
package push;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

import kotlin.text.StringsKt;

public final class OfflinePushManager {
   private static boolean enabled;
   public static final OfflinePushManager INSTANCE;
   private static String primaryChannel;
   private static String secondaryChannel;
   private static String fallbackChannel;
   private static String tertiaryChannel;

   static {
      OfflinePushManager manager = new OfflinePushManager();
      INSTANCE = manager;
      primaryChannel = "";
      secondaryChannel = "";
      fallbackChannel = "";
      tertiaryChannel = "";
   }

   private OfflinePushManager() {
   }

   // uses the first channel that is not blank
   private final void applyOfflinePushConfig() {
      V2TIMOfflinePushConfig config;
      // For example, with only secondary and fallback set, secondary wins and fallback is ignored.
      if (!StringsKt.isBlank(primaryChannel)) {
         config = new V2TIMOfflinePushConfig(0L, primaryChannel);
      } else if (!StringsKt.isBlank(secondaryChannel)) {
         config = new V2TIMOfflinePushConfig(0L, secondaryChannel);
      } else if (!StringsKt.isBlank(tertiaryChannel)) {
         config = new V2TIMOfflinePushConfig(0L, tertiaryChannel);
      } else if (!StringsKt.isBlank(fallbackChannel)) {
         config = new V2TIMOfflinePushConfig(0L, fallbackChannel);
      } else {
         Log.i("push_debug_", "没有渠道");
         return;
      }
      // The SDK reports the outcome to OfflinePushCallback, which only logs it.
      V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new OfflinePushCallback());
   }

   public final void activate() {
      // The flag is set even when every channel is blank and nothing is sent.
      enabled = true;
      // This guard means applyOfflinePushConfig runs only when at least one channel has content.
      if (!StringsKt.isBlank(primaryChannel) || !StringsKt.isBlank(secondaryChannel) || !StringsKt.isBlank(fallbackChannel) || !StringsKt.isBlank(tertiaryChannel)) {
         applyOfflinePushConfig();
      }
   }

   public static final class OfflinePushCallback implements V2TIMCallback {
      OfflinePushCallback() {
      }

      @Override
      public void onError(int code, String message) {
         Log.i("push_debug_", (new StringBuilder("IM第三方平台推送失败 code：")).append(code).append(" -- message:").append(message).toString());
      }

      @Override
      public void onSuccess() {
         Log.i("push_debug_", "IM离线推送成功");
      }
   }
}
