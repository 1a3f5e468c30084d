/*
 * Parcelable carrier for a teen-mode feed item (title, text and photo URLs), written field by
 * field and rebuilt by FeedCreator.
 */
package com.renvelix.tm.entity

import android.os.Parcel
import android.os.Parcelable

data class TeenModeFeed(
    val title: String?,
    val content: String?,
    val photos: List<String>?,
    ) : Parcelable {

    /**
     * The write order must match createFromParcel's read order: title, content, photos.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        // A null list is written as -1 and is read back as null.
        parcel.writeStringList(photos)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FeedCreator : Parcelable.Creator<TeenModeFeed> {
        override fun createFromParcel(parcel: Parcel): TeenModeFeed? {
            return TeenModeFeed(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<TeenModeFeed?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeenModeFeed> = FeedCreator()
    }

}
