/*
 * Carries a two-button dialog's texts, button colors and backgrounds, and cancelable flag; every
 * field has a default, so callers name only what differs.
 */
package com.renvelix.tm.entity

import com.renvelix.tm.R

data class RemindDialogItem(
    val title: String = "",
    val content: String = "",
    val firstBtnText: String = "",
    val secondBtnText: String = "",
    val firstBtnTextColor: Int = 2131099870,
    val secondBtnTextColor: Int = 2131100653,
    val firstBtnBackground: Int = R.drawable.shape_text_gray_full,
    val secondBtnBackground: Int = R.drawable.shape_text_red_full,
    val cancelable: Boolean = true)
