package app.navigation

import app.ui.walletconnect.WcRequestPm
import app.wallet.session.RejectionReason
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import session3.WalletKitDelegate

/** The user's Reject ([step]: its maker's number): the dapp is answered with the user-rejected error. */
class ResultStateFunction(private val pm: WcRequestPm, private val step: Int) : Function<Unit, Single<Unit>> {
    override fun apply(unit: Unit): Single<Unit> = Single.fromCallable {
        val model = pm.sessionRequestModel
        // Answered once: a second tap, or the dismissal that follows (ActionStateConsumer), finds the dialog closed.
        if (pm.resumedSubject.value) WalletKitDelegate.rejectRequest(model.topic, model.requestId, RejectionReason.USER_REJECTED)
        pm.resumedSubject.accept(false)
    }
}
