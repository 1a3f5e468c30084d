/*
 * Holds one page of invited users and a has_more flag for a further page, where each user carries
 * create_time as a Long.
 */
package com.renvelix.tm.entity

data class InviterPage(val data: List<InviterUser>, val has_more: Boolean) {
    data class InviterUser(val user_id: Int, val nick_name: String, val image_url: String, val sexual: String, val create_time: Long) {
        override fun toString(): String {
            return "Item(user_id=$user_id, nick_name=$nick_name, image_url=$image_url, sexual=$sexual, create_time=$create_time)"
        }
    }

    override fun toString(): String {
        // Prints under the label InviterBean.
        return "InviterBean(data=$data, has_more=$has_more)"
    }
}
