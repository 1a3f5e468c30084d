/*
 * Pairs a nullable index with a nullable offset; neither is required.
 */
package com.renvelix.tm.entity

data class SystemJumpRange(
    val index: Int?, val offset: Int?
)
