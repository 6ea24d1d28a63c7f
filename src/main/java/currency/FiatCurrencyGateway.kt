/*
 * Keeps the chosen fiat currency as JSON in SharedPreferences and mirrors it in an in-memory state
 * holder that feeds the streams. The currency list is fetched from the API, stored in the DAO
 * under the signed-in credential's id, and read back with the selected entry found by code.
 * Changes should go through setSelectedFiatCurrency, which writes preferences and then pushes to
 * the holder, so reads and streams agree.
 */
package currency

import android.content.SharedPreferences
import api.FiatCurrencyApi
import api.FiatCurrencyResponse
import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.CurrencyDaoBase
import app.media.ImageUrls
import com.google.gson.Gson
import db.CoinInfo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withContext
import model.FiatCurrency
import app.rx.ObservableUtil
import app.bundle.subscribeOnIoFlowable
import reactive.ReactiveStateUtil
import state.StateHolder

class FiatCurrencyGateway(
    private val credentialDao: CoinUsdRateDaoContract,
    private val fiatCurrencyApi: FiatCurrencyApi,
    val fiatCurrencyDao: CurrencyDaoBase,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
) : app.fiat.FiatCurrencyGateway {

    /**
     * Seeded at construction from preferences, so the first subscriber gets the stored or default
     * currency at once.
     */
    private val selectedFiatCurrencySubject = StateHolder.createDefault(getSelectedFiatCurrency())

    /**
     * Same source as selectedFiatCurrencyFlowAlt, exposed as a Kotlin Flow.
     */
    override fun getSelectedFiatCurrencyFlow(): Flow<FiatCurrency> = selectedFiatCurrencySubject.hide().asFlow()

    fun getSelectedFiatCurrencyObservable(): Flowable<FiatCurrency> {
        // BUFFER keeps every selection change when a consumer is slow rather than dropping any.
        return ReactiveStateUtil.observe(selectedFiatCurrencySubject, selectedFiatCurrencySubject).toFlowable(BackpressureStrategy.BUFFER)
    }

    /** The stored currencies, the selected one marked. */
    fun observeFiatCurrencies(): Flowable<List<FiatCurrency>> = fiatCurrencyDao.observeAll()
        .map { rows -> toFiatCurrencies(rows, getSelectedFiatCurrency()) }.subscribeOnIoFlowable()

    /**
     * Same source as getSelectedFiatCurrencyObservable, but built through ObservableUtil and
     * followed by subscribeOnIoFlowable.
     */
    fun observeSelectedFiatCurrency(): Flowable<FiatCurrency> = ObservableUtil.observe(selectedFiatCurrencySubject, selectedFiatCurrencySubject)
        .toFlowable(BackpressureStrategy.BUFFER).subscribeOnIoFlowable()

    fun selectedFiatCurrencyFlowAlt(): Flow<FiatCurrency> = selectedFiatCurrencySubject.hide().asFlow()

    override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) {
        withContext(Dispatchers.IO) {
            // The rows belong to the signed-in credential: its id keys both the clearing and the
            // inserted rows.
            val intValue = credentialDao.getIdCredential()
            val list = currencies.map { toEntity(it, intValue) }
            fiatCurrencyDao.clearAndInsert(intValue, ArrayList(list))
        }
    }

    /**
     * Parses the stored JSON on every call with no caching; fromResponse fills in any absent
     * fields.
     */
    override fun getSelectedFiatCurrency(): FiatCurrency {
        // Falls back to US Dollar when no currency has been stored yet
        return fromResponse(gson.fromJson(
            sharedPreferences.getString(
                "key_selected_fiat_1",
                "{\"name\": \"US Dollar\", \"shortName\": \"USD\", \"symbol\": \"\$\", \"usdRate\": \"1\", \"logos\": {    \"lightImage\": \"https://static.wallet.example/fiats/logos/USD.png\",    \"darkImage\": \"https://static.wallet.example/fiats/logos/USD.png\" }, \"isSelected\": true }"
            ),
            FiatCurrencyResponse::class.java
        ))
    }

    override suspend fun fetchFiatCurrencies(): List<FiatCurrency> = withContext(Dispatchers.IO) {
        // The API is always asked for rates against USD, and each entry goes through fromResponse.
        fiatCurrencyApi.getFiatCurrencies("USD").map { fromResponse(it) }
    }

    suspend fun loadSelectedFiatCurrencySuspend(): FiatCurrency = withContext(Dispatchers.IO) {
        getSelectedFiatCurrency()
    }

    override fun setSelectedFiatCurrency(value: FiatCurrency) {
        // Preferences are written before the holder emits, so a subscriber that calls
        // getSelectedFiatCurrency on the new value already reads it; apply() updates the in-memory
        // preferences at once and saves to disk later.
        sharedPreferences.edit()
            .putString("key_selected_fiat_1", Gson().toJson(toResponse(value))).apply()
        selectedFiatCurrencySubject.accept(value)
    }

    suspend fun getFiatCurrenciesSuspend(): List<FiatCurrency> = withContext(Dispatchers.IO) {
        // The selection is read once per call and used to mark the matching rows.
        toFiatCurrencies(fiatCurrencyDao.clearAndInsertSuspend(), getSelectedFiatCurrency())
    }

    /**
     * Missing text becomes empty strings, a missing rate 1 and a missing flag false; a response
     * with only shortName "EUR" yields rate 1, unselected.
     */
    private fun fromResponse(response: FiatCurrencyResponse) = FiatCurrency(
        response.name.orEmpty(), response.shortName.orEmpty(), response.symbol.orEmpty(),
        response.usdRate ?: BigDecimal.ONE, response.logos, response.isSelected ?: false,
    )

    private fun toResponse(value: FiatCurrency) =
        FiatCurrencyResponse(value.name, value.code, value.symbol, value.rate, value.icons, value.isSelected)

    /** A fiat_currencies row: id_credential, the logos and the selection ride in decimals, iconUrl/networkName and isFavorite. */
    private fun toEntity(value: FiatCurrency, credentialId: Int) = CoinInfo(
        value.name, credentialId, value.code, value.symbol, value.rate,
        value.icons?.lightImage, value.icons?.darkImage, value.isSelected,
    )

    /** The stored rows as currencies; the one whose code is [selected]'s is the selected one. */
    private fun toFiatCurrencies(rows: List<CoinInfo>, selected: FiatCurrency) = rows.map {
        // The stored isSelected column is ignored; with selected code "EUR", every row whose
        // shortName is "EUR" is marked and all others are not.
        FiatCurrency(it.name, it.shortName, it.symbol, it.usdRate, ImageUrls(it.iconUrl, it.networkName), it.shortName == selected.code)
    }
}
