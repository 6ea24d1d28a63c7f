package app.fiat

import kotlinx.coroutines.flow.Flow

/**
 * The user's selected fiat currency, as the wallet gateways read it to price balances.
 */
interface FiatCurrencyGateway {
    fun getSelectedFiatCurrencyFlow(): Flow<FiatCurrency>

    fun getSelectedFiatCurrency(): FiatCurrency
}
