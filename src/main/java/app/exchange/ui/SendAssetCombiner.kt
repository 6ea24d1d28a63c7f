/*
 * Builds an ExchangeOptionsState from four values. The first must be non-null, and the last flag
 * is true when the amount text is empty or only whitespace.
 */
package app.exchange.ui

import app.core.Optional as FeeState
import app.exchange3.AmountInput
import app.exchange3.ExchangeOptionsState

object SendAssetCombiner : io.reactivex.rxjava3.functions.Function4<Any, Any, Any, Any, Any> {
    override fun apply(wallet: Any, sendWallet: Any, getAsset: Any, amountInput: Any): Any {
        val current = wallet as FeeState<*>?
        val send = sendWallet as FeeState<*>
        val asset = getAsset as FeeState<*>
        val input = amountInput as AmountInput
        return ExchangeOptionsState(current!!, send, asset, input.text().isBlank())
    }
}
