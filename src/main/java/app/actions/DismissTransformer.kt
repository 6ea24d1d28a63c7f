package app.actions

import app.handlers.EnabledWalletConsumer
import app.wallet.session.RejectionReason
import io.reactivex.rxjava3.core.Observable
import session3.WalletKitDelegate

/**
 * The dismiss action's chain of a screen model ([target]); [kind] picks the screen. Kind 4, the chain-enable dialog
 * (app.oblato.OblaToViewModel): a dialog dismissed before its wallet was made and handed on (EnabledWalletConsumer)
 * answers the dapp's request under review "User rejected the request".
 */
class DismissTransformer(private val target: Any, private val kind: Int) : (Observable<Unit>) -> Observable<*> {

    override fun invoke(dismissals: Observable<Unit>): Observable<*> = when (kind) {
        4 -> dismissals.doOnNext {
            if (target !in EnabledWalletConsumer.handedOn) {
                WalletKitDelegate.pendingRequest?.first?.let {
                    WalletKitDelegate.rejectRequest(it.topic, it.request.id, RejectionReason.USER_REJECTED)
                }
            }
        }
        else -> throw IllegalArgumentException("no dismiss chain of kind $kind")
    }
}
