/*
 * Holds one page of benefit items and a has_more flag that says whether another page follows.
 */
package com.renvelix.tm.entity

data class InviterBenefitsPage(val data: List<InviterBenefitItem>, val has_more: Boolean
) {
    data class InviterBenefitItem(
        val user_id: Int,
        val nick_name: String,
        val image_url: String,
        val profit: String
    ) {
        override fun toString(): String {
            // Prints under the label Item rather than the class name.
            return "Item(user_id=$user_id, nick_name=$nick_name, image_url=$image_url, profit=$profit)"
        }
    }

    override fun toString(): String {
        return "InviterBenefits(data=$data, has_more=$has_more)"
    }
}
