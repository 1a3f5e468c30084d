/*
 * A greeting with optional text, image and voice clip, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and CustomHelloCreator must stay in lockstep.
 * Both handle the fields in the same order, and each nullable object or Int is preceded by an Int
 * flag: 0 for null, 1 for present. The nested image and audio write and read themselves through
 * their own writeToParcel and CREATOR.
 */
package com.renvelix.tm.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomHello(

    @SerializedName("greet_id")
    var id: Int = 0,

    var content: String? = "",

    @SerializedName("image_info")
    var image: CustomHelloImage? = null,

    @SerializedName("voice_info")
    var audio: CustomHelloAudio? = null,

    var status: Int? = 0

) : Parcelable {

    /**
     * Write order is id, content, image flag and body, audio flag and body, then status flag and
     * value. For example, status 3 with no image or audio ends with 0, 0, 1, 3.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(content)
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                image!!.writeToParcel(dest, flags)
            }
            if (audio == null) {
                writeInt(0)
            } else {
                writeInt(1)
                audio!!.writeToParcel(dest, flags)
            }
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status!!)
            }
        }
    }

    override fun describeContents() = 0

    class CustomHelloCreator : Parcelable.Creator<CustomHello> {
        override fun createFromParcel(source: Parcel): CustomHello {
            // Kotlin evaluates arguments left to right, so each readInt takes the flag from the
            // matching position; reordering the arguments would misread the parcel.
            return CustomHello(source.readInt(),
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    CustomHelloImage.CREATOR.createFromParcel(source)
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    CustomHelloAudio.CREATOR.createFromParcel(source)
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                })
        }

        override fun newArray(size: Int): Array<CustomHello?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomHello> = CustomHelloCreator()




    }


}
