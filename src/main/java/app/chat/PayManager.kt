/*
 * choosePayType opens the pay type dialog on the top activity. Index 0 leads to payByWechat and
 * any other index to payByAlipay. Both ask the server for an order through mapResponse and show
 * its errors on that activity. The WeChat path only hands the request to the app and does not call
 * onPaid. The Alipay path waits for payV2's result and calls onPaid only on a paid answer.
 */
package app.chat

import android.app.Activity
import app.json.ApiClient
import app.ui2.mapResponse
import app.ui2.showCustomDialog
import app.ui2.showError
import com.alipay.sdk.app.PayTask
import com.renvelix.tm.view.dialog.customdialog.PayTypeSelectDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import lifecycle.ActivityTracker
import toast.ToastUtils2

/**
 * The app's part of paying for a coin product: the user picks a pay type (wx or ali_pay) in
 * PayTypeSelectDialog over the current screen, the server makes the order for that type, and the
 * order goes to that pay service's SDK. The user sees the service's answer; only a paid answer runs
 * the caller's completion (the balance and goods refresh).
 */
object PayManager {
    /** The order type the server makes for a coin product. */
    private const val COIN_ORDER = 1

    /**
     * A null payTypes gives the dialog an empty list.
     */
    fun choosePayType(productId: Int, payTypes: List<String>?, onPaid: () -> Unit) {
        // Without a current activity, no dialog is shown and onPaid never runs.
        val activity = ActivityTracker.currentActivity() ?: return
        activity.showCustomDialog(PayTypeSelectDialog(activity, payTypes.orEmpty()) { index ->
            if (index == 0) payByWechat(activity, productId) else payByAlipay(activity, productId, onPaid)
        })
    }

    private fun payByWechat(activity: Activity, productId: Int) {
        // The server's order fields are copied one to one into PayReq; packages fills
        // packageValue.
        mapResponse(ApiClient.messageApi.createWxPayOrder(productId, COIN_ORDER)).subscribe({ params ->
            val req = PayReq()
            req.appId = params.appid
            req.partnerId = params.partnerid
            req.prepayId = params.prepayid
            req.packageValue = params.packages
            req.nonceStr = params.noncestr
            req.timeStamp = params.timestamp
            req.sign = params.sign
            // A request WeChat does not take (it is not installed) is told to the user.
            if (!WXAPIFactory.createWXAPI(activity, params.appid).sendReq(req)) {
                ToastUtils2.showToast(activity, "请检查是否安装微信或卸载重装APP", 1)
            }
        }, { activity.showError(it) })
    }

    private fun payByAlipay(activity: Activity, productId: Int, onPaid: () -> Unit) {
        mapResponse(ApiClient.messageApi.createAlipayOrder(productId, COIN_ORDER))
            .observeOn(Schedulers.io())
            .map { orderInfo -> PayTask(activity).payV2(orderInfo, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // 9000 is Alipay's paid answer; any other is shown as the service gives it.
                if (result["resultStatus"] == "9000") onPaid() else ToastUtils2.showToast(activity, result["memo"], 1)
            }, { activity.showError(it) })
    }
}
