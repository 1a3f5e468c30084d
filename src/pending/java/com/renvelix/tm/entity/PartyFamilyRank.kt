package com.renvelix.tm.entity

import serialization.JsonKeyAnnotation

/**
 * Annotations pair each camel-case property with its snake_case JSON key.
 */
data class PartyFamilyRank(
    @JsonKeyAnnotation("rank_list")
    val rankList: List<PartyFamilyTopPerson>,
    @JsonKeyAnnotation("current_user")
    val currentUser: PartyFamilyTopPerson
)
