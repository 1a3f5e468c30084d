/*
 * Maps three privacy flags from JSON through Gson's serialized names; each is* check is true only
 * for the value 1, so null or any other value means shown.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class UserPrivacy(
    @SerializedName("guardlist_hide")
    var angelHide: Int?,
    @SerializedName("distance_hide")
    var distanceHide: Int?,
    @SerializedName("level_hide")
    var levelHide: Int?,
) {

    /**
     * 1 表示隐藏
     */
    fun isAngelHide(): Boolean = angelHide == 1

    /**
     * 1 表示隐藏
     */
    fun isDistanceHide(): Boolean = distanceHide == 1

    /**
     * 1 表示隐藏
     */
    fun isLevelHide(): Boolean = levelHide == 1

}
