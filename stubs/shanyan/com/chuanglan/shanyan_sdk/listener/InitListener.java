// Stand-in for the Shanyan one-key login SDK's InitListener (com.chuanglan.shanyan_sdk.listener): init outcome (1022: ready).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
