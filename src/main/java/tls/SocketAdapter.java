package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * One way of setting up TLS on a socket (ALPN protocols) and reading back the protocol it
 * negotiated; AndroidSocketAdapter and BouncyCastleSocketAdapter implement it.
 */
public interface SocketAdapter {
    /** Whether this adapter can work on the current platform at all. */
    boolean isAvailable();

    /** Whether this adapter can configure the given socket. */
    boolean isSupported(SSLSocket sslSocket);

    /** The ALPN protocol the socket negotiated, or null when none was. */
    String getSelectedProtocol(SSLSocket sslSocket);

    /** Offers the given protocols on the socket before its handshake. */
    void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);
}
