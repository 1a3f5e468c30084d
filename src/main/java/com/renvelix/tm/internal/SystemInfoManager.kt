/*
 * Gathers device, SIM, locale, proxy and Wi-Fi attributes into DeviceInfo and DeviceInfo2 beans,
 * and obtains the OAID through UMConfigure. collectDeviceDetails fills a DeviceInfo2 and returns
 * it on the calling thread. The three FragmentActivity extensions all go through
 * collectDeviceInfo, which fills a DeviceInfo but hands it to onResult only from the OAID
 * listener, so the result arrives whenever UMConfigure replies. fetchOaid races that listener
 * against a five-second timeout, using a shared settled flag so that whichever path runs second
 * skips the callback.
 */
package com.renvelix.tm.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.renvelix.tm.entity.DeviceInfo
import com.renvelix.tm.entity.DeviceInfo2
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui2.logDebug as D0
import app.ui2.runSafely as G0

object SystemInfoManager {

    /**
     * These lists are matched by exact string equality against TelephonyManager.simOperator in
     * resolveOperatorName; a value found in none of the first three lists gives "未知".
     */
    private val CHINA_MOBILE_MNCS = listOf(
        "46000", "46002", "46007", "46008"
    )

    private val CHINA_UNICOM_MNCS = listOf(
        "46001", "46006", "46009"
    )

    private val CHINA_TELECOM_MNCS = listOf(
        "46003", "46005", "46011"
    )

    private val CHINA_SATELLITE_MNCS = listOf("46015")

    private val CHINA_AGG_MNCS = listOf("46020")

    private fun buildLocaleJson(): String {
        // Gson serializes the Locale object itself, so language holds its JSON fields rather than
        // a language tag.
        val config = PickSugerApplication.getInstance().resources.configuration.locale
        return Gson().toJson(config)
    }

    private fun resolveOperatorName(): String? {
        val tm = PickSugerApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val simOperator: String? = tm?.simOperator
        // Null is returned only when the telephony service or its operator value is null; any
        // other value falls through to the list checks.
        if (simOperator == null) return null

        return when {
            CHINA_MOBILE_MNCS.contains(simOperator) -> "中国移动".also { D0("中国移动") }
            CHINA_UNICOM_MNCS.contains(simOperator) -> "中国联通".also { D0("中国联通") }
            CHINA_TELECOM_MNCS.contains(simOperator) -> "中国电信".also { D0("中国电信") }
            else -> "未知"
        }
    }

    private fun hasProxyConfig(): Boolean {
        val host = System.getProperty("http.proxyHost")
        val portStr = System.getProperty("http.proxyPort")
        // A missing port becomes -1, which counts as no proxy; a non-numeric port makes parseInt
        // throw NumberFormatException.
        val port = Integer.parseInt(portStr ?: "-1")
        return !TextUtils.isEmpty(host) && port != -1
    }

    fun getAndroidId(): String {
        var id = ""
        G0 { id = DeviceUtils.getAndroidID() }
        return id
    }

    fun collectDeviceDetails(): DeviceInfo2 {
        val bean = DeviceInfo2()
        G0 { bean.agent = if (hasProxyConfig()) 1 else 0 }
        G0 { bean.operator = resolveOperatorName() }
        G0 { bean.language = buildLocaleJson() }
        G0 { bean.simulator = 0 }
        G0 {
            val isRooted = DeviceUtils.isDeviceRooted()
            bean.root = if (isRooted) 1 else 0
        }
        // sysVersion holds the API level string from Build.VERSION.SDK, and deviceName holds
        // Build.USER, not the model.
        G0 { bean.sysVersion = Build.VERSION.SDK }
        G0 { bean.deviceName = Build.USER }
        G0 { bean.deviceType = Build.BRAND + "_" + Build.PRODUCT }
        G0 {
            var wifiConnected = false
            val wifiManager = PickSugerApplication.getInstance()
                .applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val cm = PickSugerApplication.getInstance()
                .applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Wi-Fi name and BSSID are set only when Wi-Fi is enabled and the active network is
            // TYPE_WIFI; otherwise both keep the bean's defaults.
            val network = cm.activeNetworkInfo
            if (network != null && network.type == ConnectivityManager.TYPE_WIFI) {
                wifiConnected = true
            }
            if (wifiManager.isWifiEnabled && wifiConnected) {
                bean.wifiName = wifiManager.connectionInfo.ssid
                bean.wifiAddr = wifiManager.connectionInfo.bssid
            }
        }
        return bean
    }

    /**
     * fetchDeviceInfo, fetchDeviceInfoAsync and fetchDeviceInfoCompat behave identically, each
     * passing the receiver activity to collectDeviceInfo.
     */
    fun FragmentActivity.fetchDeviceInfo(onResult: (DeviceInfo) -> Unit) {
        collectDeviceInfo(this, onResult)
    }

    fun FragmentActivity.fetchDeviceInfoAsync(onResult: (DeviceInfo) -> Unit) {
        collectDeviceInfo(this, onResult)
    }

    fun fetchOaid(callback: (String?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // The first OAID the listener delivers sets settled and posts the id to the UI thread;
            // after 5000 ms a still-unsettled call reports null, and any later listener reply is
            // then ignored.
            var settled = false
            try {
                UMConfigure.getOaid(PickSugerApplication.getInstance()) { id ->
                    if (!settled) {
                        settled = true
                        ThreadUtils.runOnUiThread { callback(id) }
                    }
                }
            } catch (_: Exception) {}
            // Report null if no OAID has arrived within 5 seconds
            delay(5000)
            // This timeout path calls callback directly on the IO dispatcher, not through
            // ThreadUtils.runOnUiThread as the listener path does.
            if (!settled) {
                settled = true
                callback(null)
            }
        }
    }

    fun requestOaid(code: Int?, message: String?, callback: (String?) -> Unit) {
        // Ignores code and message and calls callback at once with an empty string on the caller's
        // thread.
        callback("")
    }

    private fun collectDeviceInfo(activity: FragmentActivity, onResult: (DeviceInfo) -> Unit) {
        val info = DeviceInfo()
        info.ua = getUserAgent()
        G0 { info.androidId = DeviceUtils.getAndroidID() }
        // IMEI is read only below Android Q and only when READ_PHONE_STATE is granted (0 is
        // PERMISSION_GRANTED); otherwise imei stays unset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && ContextCompat.checkSelfPermission(PickSugerApplication.getInstance(), "android.permission.READ_PHONE_STATE") == 0
        ) {
            activity.D0("获取imei")
            G0 { info.imei = PhoneUtils.getIMEI() }
        }
        G0 { info.osVersion = DeviceUtils.getSDKVersionName() }
        // onResult runs only when UMConfigure invokes this listener, with whatever oaid it
        // supplies, which may be null.
        UMConfigure.getOaid(activity, object : OnGetOaidListener {
            override fun onGetOaid(oaid: String?) {
                info.oaid = oaid
                D0(info.toString())
                onResult(info)
            }
        })
    }

    fun FragmentActivity.fetchDeviceInfoCompat(onResult: (DeviceInfo) -> Unit) {
        collectDeviceInfo(this, onResult)
    }

    /**
     * Uses WebView's default user agent, falls back to the http.agent property when that is null
     * or blank, and returns an empty string if both are null.
     */
    fun getUserAgent(): String {
        var ua: String? = ""
        G0 {
            ua = WebSettings.getDefaultUserAgent(PickSugerApplication.getInstance())
            if (ua.isNullOrBlank()) {
                ua = System.getProperty("http.agent")
            }
        }
        return ua ?: ""
    }

    fun isMockLocationEnabled(context: Context): Boolean {
        return try {
            // A stored "0" gives false and any other stored value gives true; an exception while
            // reading the setting also gives false.
            !Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION).equals("0")
        } catch (_: Exception) {
            false
        }
    }

}
