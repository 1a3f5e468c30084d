package app.sytarex;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AuthThemeFactory {

    public static final AuthThemeFactory INSTANCE = new AuthThemeFactory();

    private AuthThemeFactory() {
    }

    /**
     * Builds a fresh config on every call with nothing cached, so a changed param takes effect on
     * the next build.
     */
    public final ShanYanUIConfig buildConfig(AuthUiParams param) {
        Intrinsics.checkNotNullParameter(param, "param");
        // The three drawables come from AuthUiParams unchecked and may be null. Only customView
        // and the two URLs are guaranteed non-null.
        ShanYanUIConfig config = new ShanYanUIConfig.Builder()
                .setFitsSystemWindows(false)
                .setAuthNavHidden(true)
                .setNavReturnImgHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setNumberColor(-14540254)
                .setNumFieldOffsetBottomY(214)
                .setNumberBold(true)
                .setNumberSize(20)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(-1)
                .setLogBtnImgPath(param.getLogoImage())
                .setLogBtnOffsetBottomY(148)
                .setLogBtnTextSize(16)
                .setLogBtnTextBold(true)
                .setLogBtnWidth(295)
                .setLogBtnHeight(50)
                .setCheckBoxHidden(false)
                .setUncheckedImgPath(param.getUncheckedImage())
                .setCheckedImgPath(param.getCheckedImage())
                .setPrivacyState(false)
                .setcheckBoxOffsetXY(0, 10)
                .setCheckBoxWH(16, 16)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetBottomY(40)
                .setPrivacyOffsetGravityLeft(false)
                .setAppPrivacyColor(0x4c222222, -14540254)
                .setAppPrivacyOne("用户协议", param.getUserAgreementUrl())
                .setAppPrivacyTwo("隐私政策", param.getPrivacyPolicyUrl())
                .setPrivacySmhHidden(false)
                .setPrivacyText("我已阅读并同意", "、", "、", "", "")
                .setCheckBoxTipDisable(true)
                .setOperatorPrivacyAtLast(true)
                .addCustomView(param.getCustomView(), false, false, null)
                .build();
        // build() is a Java call. This check throws NullPointerException at once rather than
        // handing a null config to Kotlin callers.
        Intrinsics.checkNotNullExpressionValue(config, "build(...)");
        return config;
    }
}
