package app.utils.domain

/** An error line of a screen: shown or not, its text and the text of its action link (none when null). */
data class SimpleErrorModel(
    val visible: Boolean,
    val title: String? = null,
    val action: String? = null,
) {
    /** The form the paper wallet confirm dialog builds it in (as app.state.ViewState): text first, shown last. */
    constructor(text: String?, action: String? = null, isVisible: Boolean) : this(isVisible, text, action)

    /** [title] and [visible] under the names the paper wallet confirm dialog reads (ViewStateBinder). */
    val text: String? get() = title
    val isVisible: Boolean get() = visible
}
