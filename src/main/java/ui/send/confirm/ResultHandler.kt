/*
 * Handles each deletion result. Every state goes to resultSubject, which routes it to a screen
 * state. A success also stores its hash in accountSubject, then reads the wallet once and passes
 * it to ShowMessageHandler.
 */
package ui.send.confirm

import app.rx3.SendState
import extensions.applySchedulers
import io.reactivex.rxjava3.functions.Consumer

class ResultHandler(private val owner: ConfirmXrpDeleteAccountPm) : Consumer<SendState> {
    override fun accept(result: SendState) {
        owner.resultSubject.accept(result)

        if (result is SendState.SuccessState) {

            owner.accountSubject.accept(result.hash)

            val walletModelOptional = owner.walletService.observeWallet(owner.accountId)
            val d1 = walletModelOptional
                .firstOrError()
                .map(AccountMapper)
                .applySchedulers()
                .subscribe(
                    ShowMessageHandler(owner),
                    FailureLogger
                )
            // The subscription joins the owner's disposables, so it is cleared along with the
            // presenter.
            owner.disposables.add(d1)

        }
    }
}
