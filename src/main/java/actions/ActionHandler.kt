package actions

import app.state2.FiatAmount
import app.state2.SelectedAssetModel
import app.swap2.SwapViewModel
import common.Optional
import io.reactivex.rxjava3.functions.Consumer

/**
 * A pick the user made; [kind] picks the owner. Kind 3 (the buy screen's model): a fiat becomes the
 * fiat paid with and an asset the asset bought; anything else is not a pick and is ignored.
 */
class ActionHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(pick: Any) {
        when (kind) {
            3 -> {
                val repository = (target as SwapViewModel).swapRepository
                when (pick) {
                    is FiatAmount -> repository.fiatCurrency.accept(Optional(pick))
                    is SelectedAssetModel -> repository.cryptoCurrency.accept(Optional(pick))
                }
            }
            else -> throw IllegalArgumentException("ActionHandler: unknown kind $kind")
        }
    }
}
