/*
 * Wraps one nullable integer setting, read through its own getter.
 */
package com.renvelix.tm.entity

data class AppConfig(
    private val match_switch:Int?,
){
    fun getMatch_switch() = match_switch
}
