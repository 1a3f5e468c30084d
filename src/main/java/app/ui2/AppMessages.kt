@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject

/** The JSON body of a custom message, or null for other messages and unreadable bodies. */
private fun V2TIMMessage.customJson(): JSONObject? {
    if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return null
    val data = customElem?.data ?: return null
    return try {
        JSONObject(String(data, Charsets.UTF_8))
    } catch (e: Exception) {
        null
    }
}

/** The call type of a call invitation (1 voice, 2 video), read from its "data" body; 0 otherwise. */
private fun V2TIMMessage.callType(): Int {
    val json = customJson() ?: return 0
    val data = json.opt("data") ?: json
    val body = when (data) {
        is JSONObject -> data
        is String -> try { JSONObject(data) } catch (e: Exception) { return 0 }
        else -> return 0
    }
    return body.optInt("call_type", 0)
}

fun V2TIMMessage.isGiftMessage(): Boolean = customJson()?.has("gift") == true

fun V2TIMMessage.isAudioCallInvite(): Boolean = callType() == 1

fun V2TIMMessage.isVideoCallInvite(): Boolean = callType() == 2

fun V2TIMMessage.isNotAvCall(): Boolean = callType() == 0
