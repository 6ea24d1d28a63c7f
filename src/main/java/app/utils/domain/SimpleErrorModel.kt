package app.utils.domain

/** An error line of a screen: shown or not, its text and the text of its action link (none when null). */
data class SimpleErrorModel(
    val visible: Boolean,
    val title: String? = null,
    val action: String? = null,
)
