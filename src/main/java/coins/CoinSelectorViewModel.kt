package coins

import dalralix.ShowBrareNiaModel
import io.reactivex.rxjava3.functions.Consumer
import resources.ResourcesRepository

/**
 * The coin selector's screen model as app.exchange.MultiFunctionAdapter kind 7 uses it: a picked list type
 * (dalralix.BuyEvent) is sent on [selectorEvents] with its title, and the screen opens the selector
 * (app.garralin.AssetSelectorFragment reads the model back).
 */
interface CoinSelectorViewModel {
    val resources: ResourcesRepository

    val selectorEvents: Consumer<ShowBrareNiaModel>
}
