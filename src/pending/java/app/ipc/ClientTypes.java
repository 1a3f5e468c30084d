package app.ipc;

public final class ClientTypes {
    /**
     * This is the only type, and allTypes must list every type declared here.
     */
    public static final h2.c_2 clientTelemetryType = new h2.c_2("CLIENT_TELEMETRY", 1L);
    public static final h2.c_2[] allTypes = {clientTelemetryType};
}
