package chain

import app.exchange.jalveno.PriceCalculatedEntity
import common.LoadState
import io.reactivex.rxjava3.core.Observable

/** The network fee calculator the DEX exchange details model (app.balance3.ExchangeDetailsDexPm) is handed. */
interface FeeCalculator {
    /** The priced exchange's fee states as they load (the model's event factory, mappers.LoadSuppliers kind 3). */
    fun observeFees(): Observable<LoadState<PriceCalculatedEntity>>
}
