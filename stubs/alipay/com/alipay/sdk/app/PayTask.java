// Stand-in for the Alipay SDK's PayTask (a billing service, not served): no payment service can be reached,
// so every order answers unpaid with the network-error status; nothing is ever paid through it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the order string the server signed; answers resultStatus, result and memo (6002: network error). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once, ignoring orderInfo; the real SDK blocks while paying.
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6002");
        answer.put("result", "");
        answer.put("memo", "网络连接出错");
        return answer;
    }
}
