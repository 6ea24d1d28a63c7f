package app.exchange.ui

import app.exchange3.AmountInput
import app.exchange3.PasteEvent
import app.wallet10.AmountValue
import io.reactivex.rxjava3.functions.Consumer
import result.EvmResult

/**
 * Puts a paste result into the amount field: a min, max or wallet-balance paste becomes a pasted
 * amount; a loaded balance becomes "send all" (its amount, fee already taken off). No result, a
 * failed load or a balance too small leaves the field as it is.
 */
class ResultFeeConsumer(private val viewModel: SendViewModel) : Consumer<Pair<PasteEvent, Any>> {
    override fun accept(value: Pair<PasteEvent, Any>) {
        val input: AmountInput? = when (val result = value.first) {
            is PasteEvent.MaxPaste -> AmountInput.Paste(result.value.toPlainString(), result.value)
            is PasteEvent.MinPaste -> AmountInput.Paste(result.value.toPlainString(), result.value)
            is PasteEvent.WalletBalancePaste -> AmountInput.Paste(result.value.toPlainString(), result.value)
            is PasteEvent.BalancePaste -> {
                val loaded = result.value
                val amount = (loaded as? EvmResult.EvmSuccess)?.value
                if (amount is AmountValue.Balance) AmountInput.SendAll(amount.amount.toPlainString(), amount) else null
            }
            PasteEvent.NoneEvent -> null
        }
        if (input != null) {
            viewModel.amountInputRelay.accept(input)
        }
    }
}
