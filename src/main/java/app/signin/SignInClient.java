package app.signin;

import com.google.android.gms.common.api.Api;

/**
 * Api.Client that also takes a listener and can be disconnected.
 */
public interface SignInClient extends Api.Client {

    void setListener(com.google.android.gms.signin.internal.zae listener);

    void disconnect();
}
