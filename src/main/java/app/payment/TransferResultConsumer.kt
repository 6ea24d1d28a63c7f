/*
 * Consumes the end state of the transfer chain, and loading is hidden first whatever the state.
 * SwapIdle, which each mapper in the chain emits when a step is skipped, sends NoOpAction to
 * errorAction. A ConfigState that matches no branch does nothing beyond hiding loading.
 */
package app.payment

import actions.NoOpAction
import common.ConfigState
import result.EvmResult
import common.Optional
import app.base.BasePresenter
import io.reactivex.rxjava3.functions.Consumer

class TransferResultConsumer(
    private val presenter: WalletTransferPresenter,
) : Consumer<Any> {
    override fun accept(resultOf: Any) {
        // A value that is not a ConfigState throws ClassCastException here, before loading is
        // hidden.
        resultOf as ConfigState<*>
        presenter.hideLoading()
        val rateDisposable = presenter.rateSubscription
        // On success the result is published and the balance subscription fires; on failure or an
        // empty result the rate subscription fires instead.
        if (resultOf is ConfigState.SwapReady<*>) {
            when (val result = resultOf.value as EvmResult<*>) {
                is EvmResult.EvmSuccess -> {
                    // The success value is wrapped in Optional before it goes to the relay.
                    presenter.transactionService.resultRelay.accept(Optional(result.value))
                    BasePresenter.dispose(presenter.balanceSubscription)
                }

                is EvmResult.EvmFailure -> {
                    BasePresenter.dispose(rateDisposable)
                }
            }
        } else if (resultOf is ConfigState.EmptyResult) {
            BasePresenter.dispose(rateDisposable)
        } else if (resultOf is ConfigState.SwapIdle) {
            presenter.errorAction.accept(NoOpAction)
        }
    }
}
