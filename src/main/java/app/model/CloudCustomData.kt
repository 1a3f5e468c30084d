package app.model

/**
 * Extra data the server attaches to an IM message: the coins it cost and the points it earned the
 * receiver.
 */
data class CloudCustomData(
    val coin: Int = 0,
    val integral: Float = 0f
)
