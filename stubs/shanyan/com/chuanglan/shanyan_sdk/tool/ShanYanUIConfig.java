// Stand-in for the Shanyan one-key login SDK's ShanYanUIConfig (com.chuanglan.shanyan_sdk.tool): the look of the
// carrier auth page. This stand-in shows no page, so the settings are taken and not used.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public Builder setFitsSystemWindows(boolean value) { return this; }
        public Builder setAuthNavHidden(boolean value) { return this; }
        public Builder setNavReturnImgHidden(boolean value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setSloganHidden(boolean value) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumFieldOffsetBottomY(int value) { return this; }
        public Builder setNumberBold(boolean value) { return this; }
        public Builder setNumberSize(int value) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder setLogBtnOffsetBottomY(int value) { return this; }
        public Builder setLogBtnTextSize(int value) { return this; }
        public Builder setLogBtnTextBold(boolean value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setCheckBoxHidden(boolean value) { return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckedImgPath(Drawable drawable) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setcheckBoxOffsetXY(int x, int y) { return this; }
        public Builder setCheckBoxWH(int width, int height) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setPrivacyOffsetBottomY(int value) { return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean value) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacySmhHidden(boolean value) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }
        public Builder setCheckBoxTipDisable(boolean value) { return this; }
        public Builder setOperatorPrivacyAtLast(boolean value) { return this; }
        public Builder addCustomView(View view, boolean finishAuth, boolean nonClickable, ShanYanCustomInterface listener) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
