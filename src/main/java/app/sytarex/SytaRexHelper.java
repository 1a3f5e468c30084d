package app.sytarex;

import android.content.Context;

import app.ui2.AppUtilsKt;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SytaRexHelper {

    public static final SytaRexHelper INSTANCE = new SytaRexHelper();

    private SytaRexHelper() {
    }

    /**
     * The SDK calls back with a code and result. Only code 1022 reaches onSuccess, and any other
     * code reaches onError after being logged.
     */
    public final void initSdk(Context context, Function0<Unit> onSuccess,
                              Function0<Unit> onError) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        OneKeyLoginManager.getInstance().init(
                context, "YOUR_APP_ID",
                (int code, String result) -> {
                    SytaRexHelper.onInitResult(onSuccess, onError, code, result);
                }
        );
    }

    /**
     * authPageCallback and onDismiss are not checked and may be null. The handlers below test them
     * before invoking, while onError and onSuccess must be non-null.
     */
    public final void openLoginPage(AuthUiParams param,
                                    Function1<? super Boolean, Unit> onError,
                                    Function1<? super Boolean, Unit> authPageCallback,
                                    Function0<Unit> onDismiss,
                                    Function1<? super String, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        OneKeyLoginManager.getInstance().setAuthThemeConfig(
                AuthThemeFactory.INSTANCE.buildConfig(param)
        );
        OneKeyLoginManager.getInstance().openLoginAuth(
                true,
                (int code, String result) -> {
                    SytaRexHelper.onAuthPageResult(authPageCallback, code, result);
                },
                (int code, String result) -> {
                    // the listener interface cannot throw checked exceptions
                    try {
                        SytaRexHelper.onLoginResult(onSuccess, onError, code, result);
                    } catch (JSONException e) {
                        // A success result that is not JSON or lacks "token" ends up here, thrown
                        // from inside the SDK callback.
                        throw new RuntimeException(e);
                    }
                }
        );
        OneKeyLoginManager.getInstance().setActionListener(new Listener(onDismiss));
    }

    private static final void onInitResult(Function0 onSuccess, Function0 onError,
                                           int code, String result) {
        Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        // Exactly 1022 counts as initialised. The failure log carries both code and result for
        // diagnosis.
        if (code == 1022) {
            AppUtilsKt.logInfo(
                    INSTANCE,
                    "一键登录初始化成功");
            onSuccess.invoke();
        }
        else {
            AppUtilsKt.logInfo(
                    INSTANCE,
                    new StringBuilder()
                            .append("一键登录初始化失败")
                            .append("code=").append(code)
                            .append(" result=").append(result)
                            .toString());
            onError.invoke();
        }
    }

    private static final void onAuthPageResult(Function1 authPageCallback,
                                               int code, String result) {
        // Code 1000 means the page came up and authPageCallback gets true. Any other code gives
        // false after the failure is logged.
        if (code == 1000) {
            if (authPageCallback != null) {
                authPageCallback.invoke(true);
            }
            AppUtilsKt.logDebug(
                    INSTANCE,
                    new StringBuilder()
                            .append("拉起授权页成功")
                            .append("code=").append(code)
                            .append(" result=").append(result)
                            .toString());
        }
        else {
            AppUtilsKt.logDebug(
                    INSTANCE,
                    new StringBuilder()
                            .append("拉起授权页失败")
                            .append("code=").append(code)
                            .append(" result=").append(result)
                            .toString());
            if (authPageCallback != null) {
                authPageCallback.invoke(false);
            }
        }
    }

    private static final void onLoginResult(Function1 onSuccess, Function1 onError,
                                            int code, String result) throws JSONException {
        Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        // Only code 1000 passes a token on. The success log records just the code, so the token in
        // result is never written to the log.
        if (code == 1000) {
            AppUtilsKt.logDebug(
                    INSTANCE,
                    new StringBuilder()
                            .append("一键登录成功")
                            .append("code=").append(code)
                            .toString());
            // new JSONObject throws JSONException for a non-JSON result, and getString throws it
            // when "token" is missing.
            onSuccess.invoke(new JSONObject(result).getString("token"));
        }
        else {
            AppUtilsKt.logDebug(
                    INSTANCE,
                    new StringBuilder()
                            .append("一键登录失败")
                            .append("code=").append(code)
                            .append(" result=")
                            .append(result).toString());
            // onError receives true only for code 1011. Every other failure code gives false.
            onError.invoke(code == 1011);
        }
    }

    public final void closeAuthActivity() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * onDismiss runs only for type 3 with code 0. Every event, that one included, is logged
     * afterwards.
     */
    public static final class Listener implements ActionListener {

        final Function0<Unit> onDismiss;

        Listener(Function0<Unit> func) {
            this.onDismiss = func;
        }

        @Override
        public void ActionListner(int type, int code, String description) {
            if (type == 3 && code == 0) {
                Function0<Unit> func = this.onDismiss;
                // Needed because openLoginPage accepts a null onDismiss.
                if (func != null) {
                    func.invoke();
                }
            }
            AppUtilsKt.logDebug(
                    this,
                    new StringBuilder()
                            .append("一键登录")
                            .append("code=")
                            .append(code)
                            .append(" type=")
                            .append(type)
                            .append(" message=")
                            .append(description)
                            .toString());
        }
    }
}
