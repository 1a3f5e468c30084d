/*
 * Holds one nullable url string, with no serialized names declared.
 */
package com.renvelix.tm.entity

data class NameCerFace(
    val url: String?
)
