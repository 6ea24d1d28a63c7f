package app.fiat

import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.flow.Flow

/**
 * The user's selected fiat currency, as the wallet gateways read it to price balances, and the
 * list of fiat currencies with their rates (implemented by currency.FiatCurrencyGateway).
 */
interface FiatCurrencyGateway {
    fun getSelectedFiatCurrencyFlow(): Flow<FiatCurrency>

    fun getSelectedFiatCurrency(): FiatCurrency

    /** The selected fiat currency as a stream, as the first commit's CardanoWalletClient combines it. */
    fun observeCurrency(): io.reactivex.rxjava3.core.Flowable<FiatCurrency> = getSelectedFiatCurrencyFlow().asFlowable()

    /** The selected fiat currency's rate to the dollar, on each change. */
    fun observeRate(): io.reactivex.rxjava3.core.Flowable<Double> = observeCurrency().map { it.rate.toDouble() }

    /** The same stream, under the name the first commit's app.wallet.mapping.PriceRepository reads it. */
    fun observeFiatCurrency(): io.reactivex.rxjava3.core.Flowable<FiatCurrency> = observeCurrency()

    /** The selected currency as the statistics chart zips it with the period's history (app.di11.PeriodSelectionMapper). */
    @Suppress("UNCHECKED_CAST")
    fun stream(): io.reactivex.rxjava3.core.Flowable<Any> = observeCurrency() as io.reactivex.rxjava3.core.Flowable<Any>

    /** The same stream, under the name the first commit's BitcoinTransactionGateway.observeTransaction combines it. */
    fun observeFiatBalance(): io.reactivex.rxjava3.core.Flowable<FiatCurrency> = observeCurrency()

    /** The same stream, as app.wallet.balance.TransactionLoadMapper's Dogecoin branch combines it. */
    fun observeRates(): io.reactivex.rxjava3.core.Flowable<FiatCurrency> = observeCurrency()

    fun setSelectedFiatCurrency(value: FiatCurrency)

    /** The selected fiat currency, under the name the first commit's LtcTransactionFetch reads it. */
    fun fetchFiatCurrency(): FiatCurrency = getSelectedFiatCurrency()

    /** The same, under the name the first commit's Bitcoin Cash getWallet reads it. */
    fun fetchSelectedCurrency(): FiatCurrency = getSelectedFiatCurrency()

    /** The fiat currencies and their rates from the backend. */
    suspend fun fetchFiatCurrencies(): List<FiatCurrency>

    /** The fiat currencies with their rates, fetched once, as a stream (app.gateway.AlertListLoader's snapshot). */
    fun fiatCurrencies(): io.reactivex.rxjava3.core.Flowable<List<FiatCurrency>> =
        kotlinx.coroutines.rx3.rxSingle { fetchFiatCurrencies() }.toFlowable()

    /** Replaces the stored fiat currencies. */
    suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>)
}
