/*
 * A HEADER list item with a title and an optional button, whose text defaults to empty and which
 * is hidden by default.
 */
package app.transfer.items

import app.dalnelia.DalneLiaAction

class HeaderItem(
    val titleText: String,
    val buttonText: String = "",
    val showButton: Boolean = false,
) : ActionEventB(ActionEventB.Type.HEADER) {
    /**
     * This is fixed to ADD_WALLETS, so comparing it in isSameAs never tells two headers apart.
     */
    val action: DalneLiaAction = DalneLiaAction.ADD_WALLETS

    override fun isSameAs(other: ActionEventB): Boolean =
        other is HeaderItem &&
            titleText == other.titleText &&
            buttonText == other.buttonText &&
            showButton == other.showButton &&
            action == other.action
}
