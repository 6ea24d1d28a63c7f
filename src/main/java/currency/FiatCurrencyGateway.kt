package currency

import android.content.SharedPreferences
import api.FiatCurrencyApi
import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.CurrencyDaoBase
import app.exchange.ExchangeFunction
import app.exchange.ExchangeHandler
import app.wallet.mapping.TransactionMapper
import com.google.gson.Gson
import completables.QuoteFlowable
import flowables.BalanceStream
import flowables.RxFlowable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withContext
import mapper.NotificationMapper
import app.fiat.FiatCurrency
import app.rx.ReactiveStateUtil
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoSingle
import singles.WalletViewModel2
import singles.ZippedObservable
import app.state.StateHolder

class FiatCurrencyGateway(
    private val credentialDao: CoinUsdRateDaoContract,
    private val fiatCurrencyApi: FiatCurrencyApi,
    private val fiatCurrencyDao: CurrencyDaoBase,
    private val fiatCurrencyDataMapper: NotificationMapper,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
) : app.fiat.FiatCurrencyGateway {

    /**
     * Seeded from preferences at construction, so observers get the stored selection before any
     * set call.
     */
    private val selectedFiatCurrencySubject = StateHolder.createDefault(getSelectedFiatCurrency())

    override fun getSelectedFiatCurrencyFlow(): Flow<FiatCurrency> = selectedFiatCurrencySubject.hide().asFlow()

    override fun getSelectedFiatCurrencyObservable(): Flowable<FiatCurrency> {
        return ReactiveStateUtil.observe(selectedFiatCurrencySubject, selectedFiatCurrencySubject).toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun observeFiatCurrencies(): BalanceStream = fiatCurrencyDao.observeAll()
        .map(ExchangeFunction(this, 10)).subscribeOnIoFlowable()

    override fun observeSelectedFiatCurrency(): BalanceStream = ReactiveStateUtil.observe(selectedFiatCurrencySubject, selectedFiatCurrencySubject)
        .toFlowable(BackpressureStrategy.BUFFER).subscribeOnIoFlowable()

    override fun selectedFiatCurrencyFlowAlt(): Flow<FiatCurrency> = selectedFiatCurrencySubject.hide().asFlow()

    override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) {
        withContext(Dispatchers.IO) {
            // The same failed-attempts value is used both to map each entity and as the key for
            // clearing and inserting, so both steps agree.
            val intValue = credentialDao.getFailedAttempts()
            val list = currencies.map { fiatCurrencyDataMapper.toEntity(it, intValue) }
            fiatCurrencyDao.clearAndInsert(intValue, list)
        }
    }

    /**
     * A missing key yields the built-in USD JSON; a stored value that is not valid JSON makes Gson
     * throw here.
     */
    override fun getSelectedFiatCurrency(): FiatCurrency {
        // Falls back to US Dollar when no currency has been stored yet
        return gson.fromJson(
            sharedPreferences.getString(
                "key_selected_fiat_1",
                "{\"name\": \"US Dollar\", \"shortName\": \"USD\", \"symbol\": \"\$\", \"usdRate\": \"1\", \"logos\": {    \"lightImage\": \"https://static.wallet.example/fiats/logos/USD.png\",    \"darkImage\": \"https://static.wallet.example/fiats/logos/USD.png\" }, \"isSelected\": true }"
            ),
            FiatCurrency::class.java
        )
    }

    override suspend fun fetchFiatCurrencies(): List<FiatCurrency> = withContext(Dispatchers.IO) {
        // Rates are always requested against USD, matching the default currency's usdRate of 1.
        fiatCurrencyApi.getFiatCurrencies("USD").map { fiatCurrencyDataMapper.fromResponse(it) }
    }

    override suspend fun loadSelectedFiatCurrencySuspend(): FiatCurrency = withContext(Dispatchers.IO) {
        getSelectedFiatCurrency()
    }

    /**
     * Persist first, then emit, so a subscriber that reads preferences on emission sees the new
     * value.
     */
    override fun setSelectedFiatCurrency(value: FiatCurrency) {
        sharedPreferences.edit()
            .putString("key_selected_fiat_1", Gson().toJson(value)).apply()
        selectedFiatCurrencySubject.accept(value)
    }

    override suspend fun getFiatCurrenciesSuspend(): List<FiatCurrency> = withContext(Dispatchers.IO) {
        // The stored selection is passed in so the mapped list can mark which currency is
        // selected.
        fiatCurrencyDataMapper.toFiatCurrencies(fiatCurrencyDao.clearAndInsertSuspend(), getSelectedFiatCurrency())
    }

    override fun observeUsdRate(): WalletViewModel2 = fiatCurrencyApi.getFiatCurrenciesSingle("USD")
        .map(ExchangeHandler(this, 9))
        .subscribeOnIoSingle()

    override fun updateCurrencyRates(currencies: List<*>): QuoteFlowable = ZippedObservable(
        RxFlowable(credentialDao.observeProfiles()).map(FirstItemMapper),
        TransactionMapper(2, this, currencies)
    ).subscribeOnIoCompletable()
}
