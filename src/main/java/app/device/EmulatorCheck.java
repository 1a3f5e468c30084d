package app.device;

public class EmulatorCheck {

    /**
     * Returns the result of the SandboxDetector check.
     */
    public static boolean isEmulator() {
        // Delegates entirely to the detector singleton; no result is cached here.
        SandboxDetector detector = SandboxDetector.getInstance();
        boolean isSandbox = detector.isSandbox();
        return isSandbox;
    }

}
