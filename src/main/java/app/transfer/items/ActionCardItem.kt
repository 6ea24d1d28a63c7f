package app.transfer.items

/**
 * A main-screen action card (app.ui.adapters.ProgressViewHolder): title, button text, and whether the card shows its
 * progress instead of its button; the button hands [action] to the screen.
 */
class ActionCardItem(
    val titleText: String,
    val buttonText: String,
    val showButton: Boolean,
    val action: HomeAction,
) : ActionEventB(ActionEventB.Type.SMALL_ACTION_CARD) {
    override fun isSameAs(other: ActionEventB): Boolean =
        other is ActionCardItem && titleText == other.titleText && buttonText == other.buttonText &&
            showButton == other.showButton && action == other.action
}
