package app.transfer.items

/**
 * An action card of the main card list (app.ui.adapters.ProgressViewHolder): a title and a button, or, while
 * [showButton] is set, a pulsing progress in the button's place; the button hands [action] to the list's listener.
 */
class ActionCardItem(
    val titleText: String,
    val buttonText: String,
    val showButton: Boolean,
    val action: HomeAction,
) : ActionEventB(null) {
    override fun isSameAs(other: ActionEventB): Boolean =
        other is ActionCardItem && titleText == other.titleText && buttonText == other.buttonText &&
            showButton == other.showButton && action == other.action
}
