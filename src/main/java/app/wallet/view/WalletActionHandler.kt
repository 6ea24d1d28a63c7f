package app.wallet.view

import app.exchange3.ExchangeCollectorModel
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a screen's collected state for its next step; [kind] picks the mapping.
 * Kind 11 (the send model's collected input): whether the form can go on, that is a send wallet,
 * an asset to get and a typed amount are there, the input has no error, the fee options are
 * loaded and no sync is running.
 */
class WalletActionHandler(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any =
        when (kind) {
            11 -> {
                val model = value as ExchangeCollectorModel
                val input = model.input.value
                input != null &&
                    input.sendWallet.isPresent &&
                    input.getAsset.isPresent &&
                    (input.amountInput.text().toBigDecimalOrNull()?.signum() ?: 0) > 0 &&
                    !input.inputError.isPresent &&
                    model.options.data != null &&
                    !model.syncInProgress
            }
            else -> throw IllegalArgumentException("WalletActionHandler: unknown kind $kind")
        }
}
