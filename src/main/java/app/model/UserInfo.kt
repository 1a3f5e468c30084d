package app.model

/**
 * The sender's name and avatar as the IM carries them: JSON in a message's or conversation's
 * nickname field.
 */
data class UserInfo(
    val avatar: String = "",
    val nick: String = ""
)
