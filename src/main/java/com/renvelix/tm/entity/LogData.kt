/*
 * Pairs an integer code with a target user id held as a string.
 */
package com.renvelix.tm.entity

data class LogData(
    val code: Int,
    val to_uid: String
){
    override fun toString(): String {
        return "LogData(code=$code, to_uid=$to_uid)"
    }
}
