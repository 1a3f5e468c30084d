package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builder behind SIGN_IN_API. param must be a SignInOptions, or the cast throws
 * ClassCastException.
 */
final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings options,
                                        Object param, GoogleApiClient.ConnectionCallbacks callback,
                                        GoogleApiClient.OnConnectionFailedListener listener) {
        SignInOptions signInOptions = (SignInOptions)param;
        // Client configuration comes from ClientSettings alone, passed both directly and as the
        // bundle built from it.
        return (Api.Client)(new SignInClientImpl(context, looper, true, options, SignInClientImpl.createBundleFromClientSettings(options), callback, listener));
    }
}
