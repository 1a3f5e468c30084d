/*
 * Wraps a Context as a zero-argument Kotlin function whose invoke starts the system
 * location-source settings screen and returns Unit.
 */
package app.ui2;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenLocationSettingsAction extends Lambda implements Function0 {
   final Context context;

   OpenLocationSettingsAction(Context context) {
      // Passes arity 0 to Lambda, matching Function0.
      super(0);
      this.context = context;
   }

   public final void openLocationSettings() {
      Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
      this.context.startActivity(intent);
   }

   @Override
   public Object invoke() {
      openLocationSettings();
      return Unit.INSTANCE;
   }
}
