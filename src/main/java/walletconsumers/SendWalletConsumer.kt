package walletconsumers

import app.exchange.ui.SendViewModel
import app.exchange3.AmountInput
import io.reactivex.rxjava3.functions.Consumer
import properties.trigger

/**
 * Another send wallet was picked; [kind] picks the owner. Kind 8 (the send model): the error shown
 * for the old wallet is hidden and the amount starts again from "0", since a pasted or send-all
 * amount belonged to the old wallet's balance.
 */
class SendWalletConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(wallet: Any) {
        when (kind) {
            8 -> {
                val viewModel = target as SendViewModel
                trigger(viewModel.sendAllRelay)
                viewModel.amountInputRelay.accept(AmountInput.Regular("0"))
            }
            else -> throw IllegalArgumentException("SendWalletConsumer: unknown kind $kind")
        }
    }
}
