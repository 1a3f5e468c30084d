package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApis {

    /**
     * Separate keys keep the clients of the two APIs apart inside a GoogleApiClient.
     */
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();

    public static final Api.ClientKey INTERNAL_CLIENT_KEY = new Api.ClientKey();

    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new SignInClientBuilder();

    static final Api.AbstractClientBuilder INTERNAL_CLIENT_BUILDER = new InternalSignInClientBuilder();

    public static final Scope PROFILE_SCOPE = new Scope("profile");

    public static final Scope EMAIL_SCOPE = new Scope("email");

    /**
     * Each Api pairs a name with its own builder and key. These pairings must stay one-to-one.
     */
    public static final Api SIGN_IN_API = new Api(
            "SignIn.API", SignInApis.CLIENT_BUILDER, SignInApis.CLIENT_KEY
    );

    public static final Api INTERNAL_SIGN_IN_API = new Api(
            "SignIn.INTERNAL_API", SignInApis.INTERNAL_CLIENT_BUILDER,
            SignInApis.INTERNAL_CLIENT_KEY
    );
}
