package com.renvelix.tm.entity

import com.renvelix.tm.R

// 通用风格dialog
data class Remind3Item (
        val iconRes: Int? = null,
        val title: String? = null,
        val content: String? = null,
        val firstBtnText: String? = null,
        val secondBtnText: String? = null,
        val bottomTipText: String? = null,
        val firstBtnTextColorRes: Int = 2131099699,
        val secondBtnTextColorRes: Int = 2131099870,
        val firstBtnTextBackgroundRes: Int = R.drawable.shape_text_red_full, // main red
        val secondBtnTextBackgroundRes: Int = R.drawable.shape_text_gray_full,
        val bottomTipTextColor: Int = R.color.color_99, // gray 99
        val isCancel: Boolean = false
        )
