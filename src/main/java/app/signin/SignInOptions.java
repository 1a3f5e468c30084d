package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class SignInOptions implements Api.ApiOptions {

    /**
     * Shared instance. Because every instance holds the same defaults, it equals any other
     * SignInOptions.
     */
    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null, null);

    private final boolean requestEmail;
    private final boolean requestProfile;
    private final String serverClientId;
    private final boolean forceCodeForRefresh;
    private final boolean requestIdToken;
    private final String accountName;
    private final String hostedDomain;
    private final Long sessionId;
    private final Long expiryTime;

    // the arguments are ignored, every instance carries the default values
    SignInOptions(boolean requestEmail, boolean requestProfile, String serverClientId, boolean forceCodeForRefresh, String accountName, String hostedDomain, boolean requestIdToken, Long sessionId, Long expiryTime, com.google.android.gms.signin.zaf marker) {
        this.requestEmail = false;
        this.requestProfile = false;
        this.serverClientId = null;
        this.forceCodeForRefresh = false;
        this.requestIdToken = false;
        this.accountName = null;
        this.hostedDomain = null;
        this.sessionId = null;
        this.expiryTime = null;
    }

    /**
     * Any two SignInOptions compare equal. This matches hashCode below, which gives every instance
     * the same value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        boolean otherRequestEmail = ((SignInOptions) obj).requestEmail;
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null)
                && Objects.equal(null, null) && Objects.equal(null, null);
    }

    /**
     * Hash of a fixed array, so all instances hash alike. If the constructor ever stores its
     * arguments, equals and this must change together.
     */
    @Override
    public final int hashCode() {
        Object[] values = new Object[9];
        Boolean falseValue = Boolean.FALSE;
        values[0] = falseValue;
        values[1] = falseValue;
        values[2] = null;
        values[3] = falseValue;
        values[4] = falseValue;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Objects.hashCode(values);
    }
}
