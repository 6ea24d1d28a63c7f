package app.common

/** The notice banner of a screen (app.notice.NoticeFragment): shown or hidden, its text and an optional link in it. */
data class NoticeState(
    val visible: Boolean,
    val text: String = "",
    val link: String? = null,
)
