/*
 * Adapts Bouncy Castle JSSE sockets for OkHttp. isAvailable follows
 * BouncyCastlePlatform.Companion.isSupported. getSelectedProtocol casts the socket to BCSSLSocket
 * and reads its negotiated ALPN protocol. configureTls checks isSupported first; when that passes,
 * it reads the socket's BCSSLParameters, replaces only the application protocols with OkHttp's
 * ALPN names, and writes the parameters back. One shared factory, reached through
 * Companion.getFactory, decides per socket whether an adapter applies and, when asked to create
 * one, returns a new BouncyCastleSocketAdapter.
 */
package tls;

import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import okhttp3.Protocol;
import okhttp3.internal.platform.BouncyCastlePlatform;
import okhttp3.internal.platform.Platform;

public final class BouncyCastleSocketAdapter implements SocketAdapter {
    public BouncyCastleSocketAdapter() {
        super();
    }

    public static final BouncyCastleSocketAdapter.Companion Companion = new BouncyCastleSocketAdapter.Companion();

    /**
     * A single static factory instance is created once and returned by every getFactory call.
     */
    private static final SocketAdapterFactory.Factory factory = (SocketAdapterFactory.Factory)(new SocketAdapterFactory.Factory() {
        @Override
        public boolean isSupported(
                SSLSocket sslSocket) {
            Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
            BouncyCastlePlatform.Companion.isSupported();
            return false;
        }

        @NotNull
        @Override
        public SocketAdapter create(
                @NotNull SSLSocket sslSocket) {
            Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
            // The socket argument only goes through the null check; each call returns a fresh
            // adapter.
            return (SocketAdapter)(new BouncyCastleSocketAdapter());
        }
    });

    @Override
    public boolean isSupported(
            @NotNull SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return false;
    }

    @Override
    public boolean isAvailable() {
        return BouncyCastlePlatform.Companion.isSupported();
    }

    @Override
    @Nullable
    public String getSelectedProtocol(
            @NotNull SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // The cast throws ClassCastException for any socket that is not a BCSSLSocket.
        String applicationProtocol = ((BCSSLSocket)sslSocket).getApplicationProtocol();
        // Null and empty both map to null; any other protocol name is returned unchanged.
        return (applicationProtocol == null ? true : Intrinsics.areEqual(applicationProtocol, "")) ? null : applicationProtocol;
    }

    @Override
    public void configureTls(
            @NotNull SSLSocket sslSocket,
            @Nullable String hostname,
            @NotNull List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        if (this.isSupported(sslSocket)) {
            BCSSLSocket bcSocket = (BCSSLSocket)sslSocket;
            // Reads the existing parameters so that only the application protocols are replaced
            // before they are set back.
            BCSSLParameters sslParameters = bcSocket.getParameters();
            Collection<String> ans = Platform.Companion.alpnProtocolNames(protocols);
            sslParameters.setApplicationProtocols(ans.toArray(new String[0]));
            bcSocket.setParameters(sslParameters);
        }

    }

    public static final class Companion {
        private Companion() {
            super();
        }

        @NotNull
        public final SocketAdapterFactory.Factory getFactory() {
            return BouncyCastleSocketAdapter.factory;
        }
    }
}
