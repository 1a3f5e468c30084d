package com.renvelix.tm.entity

import l3.c_2

/**
 * greetId is read from the greet_id key.
 */
data class AddAutoHelloTextResponse(
    @field:c_2("greet_id")
    val greetId: Int
)
