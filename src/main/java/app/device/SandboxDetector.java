/*
 * Decides from android.os.Build fields whether the device looks like an emulator, through one
 * shared instance that is created lazily. getInstance is synchronized, so two first calls at the
 * same time still create only one object. isSandbox keeps no state and reads the build fields
 * again on every call.
 */
package app.device;

import android.os.Build;

/**
 * Tells whether the app runs in an emulator (sandbox), from the build properties.
 */
public class SandboxDetector {

    private static SandboxDetector instance;

    public static synchronized SandboxDetector getInstance() {
        if (instance == null) {
            instance = new SandboxDetector();
        }
        return instance;
    }

    private SandboxDetector() {
    }

    public boolean isSandbox() {
        // String.valueOf turns a null build field into the text "null", so none of the string
        // tests below can throw; such a field simply fails to match.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || product.startsWith("sdk") || product.contains("emulator")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"));
    }
}
