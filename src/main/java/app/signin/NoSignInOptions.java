package app.signin;

import com.google.android.gms.common.api.Api;

/**
 * Options type that InternalSignInClientBuilder casts its param to.
 */
public final class NoSignInOptions implements Api.ApiOptions {

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
