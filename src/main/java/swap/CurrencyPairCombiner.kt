package swap

import app.state2.FiatAmount
import app.state2.SelectedAssetModel
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction

/** Pairs the buy form's current crypto pick with its current fiat pick (app.swap2.SwapMapper kind 0). */
object CurrencyPairCombiner :
    BiFunction<Optional<SelectedAssetModel>, Optional<FiatAmount>, Pair<Optional<SelectedAssetModel>, Optional<FiatAmount>>> {
    override fun apply(crypto: Optional<SelectedAssetModel>, fiat: Optional<FiatAmount>) = crypto to fiat
}
