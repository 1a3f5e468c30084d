/*
 * A voice clip's URL and duration, mapped from JSON by Gson and parcelable for nesting inside
 * CustomHello. A null duration is written as a single 0 flag. A present duration is written as 1
 * followed by its value.
 */
package com.renvelix.tm.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomHelloAudio(

    @SerializedName("voice_url")
    var voiceUrl: String? = "",

    var duration: Int? = 0

) : Parcelable {

    /**
     * The URL goes first with no flag, because writeString accepts null directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(voiceUrl)
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration!!)
            }
        }
    }

    override fun describeContents() = 0

    class CustomHelloAudioCreator : Parcelable.Creator<CustomHelloAudio> {
        override fun createFromParcel(source: Parcel): CustomHelloAudio {
            // The flag is read right after the string; 0 yields a null duration, otherwise the
            // next Int is the value.
            return CustomHelloAudio(source.readString(), if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            })
        }

        override fun newArray(size: Int): Array<CustomHelloAudio?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomHelloAudio> = CustomHelloAudioCreator()

    }


}
