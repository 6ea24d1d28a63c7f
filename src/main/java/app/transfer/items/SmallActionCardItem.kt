/*
 * A SMALL_ACTION_CARD list item showing text; its icon and action are fixed, so isSameAs in effect
 * compares the text alone.
 */
package app.transfer.items

import io.noone.androidwallet.R
import app.dalnelia.DalneLiaAction

class SmallActionCardItem(
    val text: String,
) : ActionEventB(ActionEventB.Type.SMALL_ACTION_CARD) {
    val iconRes: Int = R.drawable.fiat_fiat_rate
    val action: DalneLiaAction = DalneLiaAction.ADD_WALLETS

    override fun isSameAs(other: ActionEventB): Boolean =
        other is SmallActionCardItem &&
            text == other.text &&
            iconRes == other.iconRes &&
            action == other.action
}
