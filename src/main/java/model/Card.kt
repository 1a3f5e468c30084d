package model

/**
 * A gift card won or used with a gift: which gift it doubles, how many, and its name.
 */
data class Card(
    val gift_id: Int = 0,
    val num: Int = 0,
    val name: String? = null
)
