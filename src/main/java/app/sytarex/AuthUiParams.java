package app.sytarex;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable input for AuthThemeFactory.buildConfig. The first URL feeds the first privacy link and
 * the second URL feeds the second.
 */
public final class AuthUiParams {

    private final Drawable checkedImage;

    private final View customView;

    private final Drawable logoImage;

    private final Drawable uncheckedImage;

    private final String userAgreementUrl;

    private final String privacyPolicyUrl;

    /**
     * Only the URLs and customView are null-checked. The three drawables may be null and reach the
     * theme as given.
     */
    public AuthUiParams(String userAgreementUrl, String privacyPolicyUrl,
                        Drawable logoImage, View customView,
                        Drawable checkedImage, Drawable uncheckedImage) {
        // A failed check reports "url1" or "url2" rather than the parameter names, so exception
        // messages show those names.
        Intrinsics.checkNotNullParameter(userAgreementUrl, "url1");
        Intrinsics.checkNotNullParameter(privacyPolicyUrl, "url2");
        Intrinsics.checkNotNullParameter(customView, "customView");
        this.userAgreementUrl = userAgreementUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.logoImage = logoImage;
        this.customView = customView;
        this.checkedImage = checkedImage;
        this.uncheckedImage = uncheckedImage;
    }

    public final Drawable getCheckedImage() {
        return this.checkedImage;
    }

    public final View getCustomView() {
        return this.customView;
    }

    public final Drawable getLogoImage() {
        return this.logoImage;
    }

    public final Drawable getUncheckedImage() {
        return this.uncheckedImage;
    }

    public final String getUserAgreementUrl() {
        return this.userAgreementUrl;
    }

    public final String getPrivacyPolicyUrl() {
        return this.privacyPolicyUrl;
    }
}
