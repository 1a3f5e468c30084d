package com.renvelix.tm.entity

import java.math.RoundingMode
import java.text.DecimalFormat

data class PartyFamilyTopPerson(
    val score: Int = 0,
    val rank: Int = 0
) : User() {

    // Scores above ten thousand are shown in units of 万 with one decimal, rounded down
    val score_2: String
        get() = if (score > 10000f) {
            // FLOOR makes 19999 read "1.9万", not "2万"; "0.#" drops a zero decimal, so 20000 reads
            // "2万".
            val df = DecimalFormat("0.#").apply {
                roundingMode = RoundingMode.FLOOR
            }
            "${df.format(score.toFloat() / 10000)}万"
        } else {
            score.toString()
        }
}
