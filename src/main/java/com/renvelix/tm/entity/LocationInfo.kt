/*
 * Carries an optional province, city, coordinate pair and address between Android components as a
 * Parcelable. writeToParcel and LocationInfoCreator must handle the fields in the same order:
 * province, city, longitude, latitude, address.
 */
package com.renvelix.tm.entity

import android.os.Parcel
import android.os.Parcelable

data class LocationInfo(
    var province: String? = null,
    var city: String? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var address: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable unmarshalling looks up by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = LocationInfoCreator()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(province)
            writeString(city)
            // A presence flag precedes each nullable coordinate
            longitude?.apply{
                writeInt(1)
                writeDouble(this)
            } ?: writeInt(0)

            latitude?.apply {
                writeInt(1)
                writeDouble(this)
            } ?: writeInt(0)
            writeString(address)
        }
    }

    class LocationInfoCreator :Parcelable.Creator<LocationInfo> {
        /**
         * Each int flag is read before deciding whether a double follows, so a null longitude
         * (flag 0) reads no double and the next int becomes the latitude's flag.
         */
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString()
            );
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size);
        }
    }

    override fun toString(): String {
        return "LocationInfo(province=$province, city=$city, longitude=$longitude, latitude=$latitude, address=$address)"
    }
}
