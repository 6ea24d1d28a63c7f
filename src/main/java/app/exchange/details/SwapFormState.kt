package app.exchange.details

import swap.SwapViewModel

/**
 * The swap form's inputs in the order ExchangeDetailsPresenter.SendFormCombiner takes them
 * (app.selector.ui.ActionLambda kind 5): the wallet sent from, the asset received, the amount, and
 * whether all is sent.
 */
class SwapFormState(private val form: SwapViewModel) {
    /** The wallet sent from (the first input the send form zips). */
    fun amountUpdates() = form.observeWallet()

    /** The asset received. */
    fun rateUpdates() = form.observeAsset()

    /** The amount entered. */
    fun feeUpdates() = form.observeAmount()

    /** Whether the whole balance is sent. */
    val useMaxAmount get() = form.sendAllFlagRelay
}
