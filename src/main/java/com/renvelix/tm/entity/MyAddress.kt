/*
 * Holds a mutable location whose coordinates and place names may all be null; unlike LocationInfo,
 * it is not Parcelable.
 */
package com.renvelix.tm.entity

data class MyAddress(
    var latitude : Double?,
    var longitude : Double?,
    var province : String?,
    var city : String?,
    var address : String?,
){
    override fun toString(): String {
        return "MyAddress(latitude=$latitude, longitude=$longitude, province=$province, city=$city, address=$address)"
    }
}
