/*
 * Maps one input by caseId. Case 0 gives a wallet's display name. Any other case turns a BuyData's
 * available countries into one CountrySelectorDataModel per country, each carrying the same
 * current state.
 */
package app.navigation

import app.buy.model.BuyData
import app.exchange.ui2.CountrySelectorDataModel
import app.wallet10.Wallet

class TransactionItemMapper(
    @JvmField val caseId: Int,
) : Function1<Any, Any> {
    override fun invoke(function: Any): Any {
        return when (this.caseId) {
            0 -> (function as Wallet).displayName
            else ->
                (function as BuyData)
                    .availableCountries
                    .let { data ->
                        data.countries.map {
                            CountrySelectorDataModel(
                                it,
                                data.currentState,
                            )
                        }
                    }
        }
    }
}
