/*
 * Holds a list of cash records plus a has_more flag; each Item keeps numeric status and result
 * codes beside their string forms.
 */
package com.renvelix.tm.entity

data class CashResult(
        val data: List<Item>,
        val has_more: Boolean
        ){
        data class Item(
                val user_id: String,
                val create_time: Long,
                val integration: Float,
                val cash: Float,
                val status: Int,
                val status_str: String,
                val result: Int,
                val result_str: String
        )
}
