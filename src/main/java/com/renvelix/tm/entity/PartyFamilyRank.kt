/*
 * Gson fills rankList from rank_list and currentUser from current_user JSON keys.
 */
package com.renvelix.tm.entity

import com.google.gson.annotations.SerializedName

data class PartyFamilyRank(
    @SerializedName("rank_list")
    val rankList: List<PartyFamilyTopPerson>,
    @SerializedName("current_user")
    val currentUser: PartyFamilyTopPerson
)
