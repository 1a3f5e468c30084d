/*
 * Keeps a nullable intimacy score and a recharge flag; updateSweet adds to the score, setSweet
 * replaces it, both ignore null, and the score drives call limits and the display text.
 */
package com.renvelix.tm.entity

import app.chat.UserSession
import java.math.BigDecimal

data class Intimacy(
    var intimacy: Float?,
    val recharge: Int?,
) {

    fun hasRecharge(): Boolean {
        return recharge == 1
    }
    fun updateSweet(value: Float?) {
        if (value == null) return
        intimacy = (intimacy ?: 0f) + value
    }



    fun setSweet(value: Float?) {
        if (value == null) return
        intimacy = value
    }

    /**
     * 通话是否受甜心值限制
     */
    fun callIntimacyLimited(): Boolean {
        // Female users, and male users whose recharge is not 1, stay limited until the score
        // reaches 2.
        return (UserSession.isFemale() ||
                (UserSession.isMale() && !hasRecharge())) &&
                !hasIntimacyReachThreshold()
    }

    /**
     * 甜心值是否达到阈值
     */
    fun hasIntimacyReachThreshold(): Boolean = (intimacy ?: 0f) >= 2


    fun getSweetStr(): String {
        intimacy?.also {
            if (it == 0F) {
                return "0℃"
            }
            // Rounds half-up to one decimal from the Float's string form, so 1.25f gives "1.3℃".
            return "${BigDecimal(it.toString()).setScale(1, BigDecimal.ROUND_HALF_UP)}℃"
        }
        return "0℃"
    }
}
