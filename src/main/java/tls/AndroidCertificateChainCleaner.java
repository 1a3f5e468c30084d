/*
 * Cleans a server's certificate chain for OkHttp by passing it to Android's
 * X509TrustManagerExtensions, which checks it against the hostname and returns the chain it
 * accepts. Instances are normally built through Companion.create, which wraps a trust manager and
 * returns null when the extensions constructor throws IllegalArgumentException. A chain that fails
 * the check surfaces as SSLPeerUnverifiedException, with the original CertificateException
 * attached as its cause. Equality and hashing depend only on the identity of the wrapped trust
 * manager.
 */
package tls;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import okhttp3.internal.tls.CertificateChainCleaner;

/** A certificate chain cleaner that uses Android's {@code X509TrustManagerExtensions}. */
public final class AndroidCertificateChainCleaner extends CertificateChainCleaner {
    public AndroidCertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        super();
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        Intrinsics.checkNotNullParameter(x509TrustManagerExtensions, "x509TrustManagerExtensions");
        this.trustManager = trustManager;
        this.extensions = x509TrustManagerExtensions;
    }

    public static final AndroidCertificateChainCleaner.Companion Companion = new AndroidCertificateChainCleaner.Companion();

    private final X509TrustManager trustManager;

    private final X509TrustManagerExtensions extensions;

    @Override
    @NotNull
    public List<Certificate> clean(
            @NotNull List<? extends java.security.cert.Certificate> chain,
            @NotNull String hostname) throws SSLPeerUnverifiedException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // Copies the chain into a typed array. An element that is not an X509Certificate makes
        // toArray throw ArrayStoreException.
        X509Certificate[] ans = (X509Certificate[]) ((Collection) chain).toArray(new X509Certificate[0]);
        try {
            // The auth type is always passed as "RSA", whatever key type the certificates hold.
            List cleanedChain = extensions.checkServerTrusted(ans, "RSA", hostname);
            Intrinsics.checkNotNullExpressionValue(cleanedChain, "x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)");
            return cleanedChain;
        } catch (CertificateException ce) {
            // SSLPeerUnverifiedException has only a message constructor, so initCause is how the
            // certificate failure is kept as the cause.
            SSLPeerUnverifiedException sslPeerUnverifiedException = new SSLPeerUnverifiedException(ce.getMessage());
            sslPeerUnverifiedException.initCause(ce);
            throw sslPeerUnverifiedException;
        }

    }

    @Override
    public boolean equals(
            @Nullable Object o) {
        // Compares trust managers by reference, so two cleaners around distinct but equal managers
        // are not equal. hashCode uses identityHashCode to stay consistent with this.
        return o instanceof AndroidCertificateChainCleaner && ((AndroidCertificateChainCleaner) o).trustManager == this.trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        @Nullable
        public final AndroidCertificateChainCleaner create(
                @NotNull X509TrustManager trustManager) {
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");
            AndroidCertificateChainCleaner cleaner;
            try {
                X509TrustManagerExtensions x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
                cleaner = new AndroidCertificateChainCleaner(trustManager, x509TrustManagerExtensions);
            } catch (IllegalArgumentException ignored) {
                cleaner = null;
            }

            return cleaner;
        }
    }
}
