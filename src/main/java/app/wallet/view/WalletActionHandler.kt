package app.wallet.view

import app.exchange.ui.SendViewModel
import app.exchange3.ExchangeCollectorModel
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a screen's collected state for its next step; [kind] picks the mapping.
 * Kind 11 (the send model's collected input, optionsRelay): the swap form's content as the model computes it
 * (SendViewModel.content), which app.erc20.send.MultiFunctionAdapter kind 11 puts on the model's typeState.
 */
class WalletActionHandler(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any =
        when (kind) {
            11 -> (target as SendViewModel).content(value as ExchangeCollectorModel)
            else -> throw IllegalArgumentException("WalletActionHandler: unknown kind $kind")
        }
}
