package com.renvelix.tm.data

/**
 * One folder of pictures on the device: its name, the paths of its pictures and the one shown as
 * its cover.
 */
data class ImageItem(
    val name: String = "",
    val imagePaths: List<String>? = null,
    val coverPath: String? = null
)
