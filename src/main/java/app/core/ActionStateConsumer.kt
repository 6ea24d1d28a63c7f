package app.core

import app.ui.walletconnect.WcRequestPm
import app.wallet.session.RejectionReason
import io.reactivex.rxjava3.functions.Consumer
import session3.WalletKitDelegate

/**
 * The request dialog closed ([step] is the number its maker gives): a dapp request still waiting for the user's
 * answer, and not answered by this dialog (its model still open), is refused, so the dapp hears "rejected" and the
 * wallet takes the next request.
 */
class ActionStateConsumer(private val pm: WcRequestPm, private val step: Int) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        val model = pm.sessionRequestModel
        val pending = WalletKitDelegate.pendingRequest?.first ?: return
        if (!pm.isInternal && pm.resumedSubject.value && pending.topic == model.topic && pending.request.id == model.requestId) {
            WalletKitDelegate.rejectRequest(model.topic, model.requestId, RejectionReason.USER_REJECTED)
        }
    }
}
