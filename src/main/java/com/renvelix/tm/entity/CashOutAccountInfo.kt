package com.renvelix.tm.entity

// 結算中心：結算賬戶數據表
data class CashOutAccountInfo(
        val name: String?,
        val wx_nick_name: String?,
        val wx_openid: String?,
        val alipay_account: String?,
        val tax: Double?
)
