// Stand-in for the Shanyan carrier one-key login SDK's OneKeyLoginManager (com.chuanglan.shanyan_sdk). There is no
// carrier and no auth page: the phone number of this device is the system property "shanyan.phone". With it set,
// openLoginAuth reports the page shown (1000) and then a login (1000) whose result is {"token":"onekey:<phone>"}, the
// token the API server stand-in's login by token accepts; without it, the page fails to open (1023, no number).
// Callbacks come on the main thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    /** The setting: this device's phone number. */
    public static final String PHONE_PROPERTY = "shanyan.phone";
    /** Login tokens are this prefix followed by the phone number. */
    public static final String TOKEN_PREFIX = "onekey:";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void init(Context context, String appId, InitListener listener) {
        post(() -> listener.getInitStatus(1022, "{\"message\":\"init ok\"}"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean finishAfterLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String phone = System.getProperty(PHONE_PROPERTY, "");
        if (phone.isEmpty()) {
            post(() -> openListener.getOpenLoginAuthStatus(1023, "{\"message\":\"no phone number\"}"));
            return;
        }
        String result;
        try {
            result = new JSONObject().put("token", TOKEN_PREFIX + phone).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> openListener.getOpenLoginAuthStatus(1000, "{\"message\":\"auth page shown\"}"));
        post(() -> loginListener.getOneKeyLoginStatus(1000, result));
    }

    public void setActionListener(ActionListener listener) {
    }

    /** The auth page's privacy checkbox; there is no page, so none. */
    public CompoundButton getPrivacyCheckBox() {
        return null;
    }

    public void finishAuthActivity() {
    }
}
