package app.walletconnect2

import app.domain.entities.UnreadStatus
import app.inbox2.AssetDetailViewModel
import inbox.item.InboxItem

/**
 * A one-argument step whose work is selected by [kind]; [target] is the object it works for.
 * Kind 2 is an inbox tab's (AssetDetailViewModel) flag of the unread status, true when the tab has nothing unseen
 * (app.cylevan.DispatchingHandler kind 8 maps a loaded status by it, as app.inbox2.TabReadStatus does).
 */
class ActionLambda(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> {
            val status = value as UnreadStatus
            when ((target as AssetDetailViewModel).listAdapter.screenType) {
                InboxItem.NOTIFICATIONS -> status.seen
                InboxItem.CURRENCY_ALERTS -> status.dismissed
                InboxItem.BALANCE_ALERTS -> status.pinned
            }
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
