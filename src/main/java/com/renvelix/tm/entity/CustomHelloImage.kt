/*
 * An image URL with width and height, both defaulting to 200, mapped from JSON by Gson and
 * parcelable for nesting inside CustomHello. The URL is written first. Each size follows as its
 * own 0/1 presence flag, plus the value when present.
 */
package com.renvelix.tm.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomHelloImage(

    @SerializedName("image_url")
    var imageUrl: String? = "",

    var width: Int? = 200,

    var height: Int? = 200

) : Parcelable {

    /**
     * Width 200 and a null height write the URL, then 1, 200, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(imageUrl)
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width!!)
            }
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height!!)
            }

        }
    }

    override fun describeContents() = 0

    class CustomHelloImageCreator : Parcelable.Creator<CustomHelloImage> {
        override fun createFromParcel(source: Parcel): CustomHelloImage {
            // The first flag governs width and the second governs height, matching the write order
            // exactly.
            return CustomHelloImage(source.readString(), if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }, if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            })
        }

        override fun newArray(size: Int): Array<CustomHelloImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomHelloImage> = CustomHelloImageCreator()

    }


}
