/*
 * Holds nullable dialog texts and a cancel flag; only isCancel defaults to non-null true.
 */
package com.renvelix.tm.entity

data class RemindItem(
        val content: String? = null,
        val isCancel: Boolean? = true,// 点击背景和返回键是否可以取消自定义dialog
        val noText: String? = null,
        val yesText: String? = null,
        val title: String? = null
)
