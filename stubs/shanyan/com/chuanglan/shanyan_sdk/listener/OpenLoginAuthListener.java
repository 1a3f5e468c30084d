// Stand-in for the Shanyan one-key login SDK's OpenLoginAuthListener (com.chuanglan.shanyan_sdk.listener): auth page outcome (1000: shown).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
