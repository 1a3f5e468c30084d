/*
 * A holder that cannot be instantiated, for the Factory interface, which pairs a support check
 * with the creation of an adapter.
 */
package tls;

import javax.net.ssl.SSLSocket;

/** Holds the factory type through which a SocketAdapter is made for a socket it supports. */
public final class SocketAdapterFactory {
    private SocketAdapterFactory() {
    }

    public interface Factory {
        /** Whether create can make an adapter for this socket. */
        boolean isSupported(SSLSocket sslSocket);

        SocketAdapter create(SSLSocket sslSocket);
    }
}
