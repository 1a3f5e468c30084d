package com.renvelix.tm.entity

/**
 * The server's random-match setting: status 1 means matching is open.
 */
data class MatchPattern(
    val status: Int = 0
)
