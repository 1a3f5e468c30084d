package app.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Android specific methods to compat old and new apis.
 */
public final class ReceiverCompat extends androidx.core.content.ContextCompat {
  /**
   * Registers the receiver, passing {@link Context#RECEIVER_EXPORTED} when
   * {@link VersionGate#isRegisterFlagSupported()} allows a flag.
   */
  @ResultIgnorabilityUnspecified
  @Deprecated
  public static Intent registerReceiverCompat(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    if (com.google.android.gms.common.util.PlatformVersion.isAtLeastT()) {
      // The inner check repeats the outer one, so on this path the flag is always
      // RECEIVER_EXPORTED.
      return context.registerReceiver(
          receiver, filter, com.google.android.gms.common.util.PlatformVersion.isAtLeastT() ? Context.RECEIVER_EXPORTED : 0);
    } else {
      // Older platforms register without an export flag.
      return context.registerReceiver(receiver, filter);
    }
  }
}
