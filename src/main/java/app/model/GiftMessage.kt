package app.model

import com.renvelix.tm.entity.Gift

/**
 * The body of an IM custom message that carries a gift.
 */
data class GiftMessage(
    val gift: Gift? = null
)
