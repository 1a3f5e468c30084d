package level

/** One way to raise a level, as the level pages list them: a numbered title and how it works. */
data class LevelRightItem @JvmOverloads constructor(
    val title: String,
    val content: String,
    val highlight: Boolean = false,
)
