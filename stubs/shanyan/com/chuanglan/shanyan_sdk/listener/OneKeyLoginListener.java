// Stand-in for the Shanyan one-key login SDK's OneKeyLoginListener (com.chuanglan.shanyan_sdk.listener): login outcome (1000: result is {"token": ...}).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
