package com.renvelix.tm.entity

import json.JsonKeyAnnotation

/**
 * Only the value 1 hides a field; null or any other value counts as shown.
 */
data class UserPrivacy(
    @JsonKeyAnnotation("guardlist_hide")
    var angelHide: Int?,
    @JsonKeyAnnotation("distance_hide")
    var distanceHide: Int?,
    @JsonKeyAnnotation("level_hide")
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
