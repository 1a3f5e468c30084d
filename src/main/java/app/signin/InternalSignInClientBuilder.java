package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builder behind INTERNAL_SIGN_IN_API. param is cast to NoSignInOptions, so any other options type
 * throws ClassCastException.
 */
final class InternalSignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings options,
                                        Object param, GoogleApiClient.ConnectionCallbacks callback,
                                        GoogleApiClient.OnConnectionFailedListener listener) {
        NoSignInOptions noSignInOptions = (NoSignInOptions) param;
        // The value read here was SignInClientImpl's synthetic class-init field, which javac cannot
        // reach; the builder throws either way.
        int clientValue = 0;
        throw null;
    }
}
