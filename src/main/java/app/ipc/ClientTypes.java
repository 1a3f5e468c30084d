/*
 * Declares a CLIENT_TELEMETRY Feature at version 1 and an array holding only it.
 */
package app.ipc;

public final class ClientTypes {
    public static final com.google.android.gms.common.Feature clientTelemetryType = new com.google.android.gms.common.Feature("CLIENT_TELEMETRY", 1L);
    public static final com.google.android.gms.common.Feature[] allTypes = {clientTelemetryType};
}
