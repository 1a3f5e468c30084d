/*
 * Holds one video file's name, path, optional thumbnail, duration and size.
 */
package com.renvelix.tm.entity

import android.graphics.Bitmap

data class VideoItem(

    var fileName: String,
    var filePath: String,
    var image: Bitmap?,
    var duration: Long,
    var size:Long

    )
