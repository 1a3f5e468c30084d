package com.renvelix.tm.entity

import json.JsonKeyAnnotation

/**
 * bankNum can be reassigned while bankName cannot; neither has a default.
 */
data class BankInfo(
    @JsonKeyAnnotation("bank_num")
    var bankNum: String?,
    @JsonKeyAnnotation("bank_name")
    val bankName: String?
)
