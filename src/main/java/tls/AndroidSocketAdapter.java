/*
 * Adapts TLS sockets through Android's public SSLSockets API, which exists from API level Q (29).
 * Companion.isAvailable requires both an Android platform and that level, and buildIfSupported
 * creates an adapter only when it holds. The NewApi lint is suppressed because that level check
 * sits in isAvailable, not at each call. configureTls enables session tickets and sets the ALPN
 * protocol names from OkHttp's protocol list. After the handshake, getSelectedProtocol reads the
 * negotiated protocol.
 */
package tls;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

@SuppressLint("NewApi")
public final class AndroidSocketAdapter implements SocketAdapter {
    public AndroidSocketAdapter() {
        super();
    }

    public static final Companion companion = new Companion();

    @Override
    public boolean isSupported(
            @NotNull SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public boolean isAvailable() {
        return companion.isAvailable();
    }

    @SuppressLint("NewApi")
    @Override
    @Nullable
    public String getSelectedProtocol(
            @NotNull SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        String applicationProtocol = sslSocket.getApplicationProtocol();
        // Null and empty both mean no protocol was negotiated and map to null; a value such as
        // "h2" is returned unchanged.
        return (applicationProtocol == null ? true : Intrinsics.areEqual(applicationProtocol, "")) ? null : applicationProtocol;
    }

    @SuppressLint("NewApi")
    @Override
    public void configureTls(
            @NotNull SSLSocket sslSocket,
            @Nullable String hostname,
            @NotNull List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");

        try {
            // The hostname parameter is not used by this adapter.
            SSLSockets.setUseSessionTickets(sslSocket, true);
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            // Converts OkHttp protocols to the ALPN name strings the socket parameters take.
            Collection<String> ans = Platform.Companion.alpnProtocolNames(protocols);
            sslParameters.setApplicationProtocols(ans.toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException iae) {
            // configureTls declares no checked exception, so sneakyThrow throws the IOException
            // unchecked. The "throw" keeps the compiler's flow analysis satisfied, since
            // sneakyThrow never returns.
            throw sneakyThrow(new IOException("Android internal error", iae));
        }
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked Throwable escapes without being
        // wrapped.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public final boolean isAvailable() {
            return Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }

        @Nullable
        public final SocketAdapter buildIfSupported() {
            return isAvailable() ? new AndroidSocketAdapter() : null;
        }

        public /*synthetic*/ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
