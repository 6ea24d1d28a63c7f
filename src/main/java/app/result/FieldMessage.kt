package app.result

/**
 * The message under the send form's amount (app.exchange4.MessageMapper / MessagesObserver): whether it shows, its text,
 * the text of its link (if any), and whether it is drawn as a link or as plain text.
 */
data class FieldMessage(
    val visible: Boolean,
    val message: String? = null,
    val linkMessage: String? = null,
    val style: Style = Style.Plain,
) {
    enum class Style { Link, Plain }
}
