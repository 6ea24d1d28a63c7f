/*
 * Drives FiatRatesRefreshCoroutine over FiatRatesStore with an in-memory gateway. The gateway
 * returns a fixed currency list, or throws IOException when it is given null, and it records the
 * list saved and the selection set. The tests cover three cases: a known selection kept with its
 * fresh rate, a selection missing from the list falling back to USD, and a fetch that throws being
 * reported as FiatFailure with nothing saved.
 */
package app.wallet.sync

import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.wallet.state.WalletState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.math.BigDecimal

/** The fiat part of a sync: the backend's currencies are stored with one of them selected. */
class FiatRatesRefreshTest {

    /**
     * Uses the code as name, code and symbol, and is never marked selected, so any selected flag
     * in the saved list comes from the sync.
     */
    private fun fiat(code: String, rate: String) = FiatCurrency(code, code, code, BigDecimal(rate), null, false)

    /** Plays the backend's list and the stored selection, and keeps what the sync saves. */
    private class Gateway(val fetched: List<FiatCurrency>?, var selected: FiatCurrency) : FiatCurrencyGateway {
        // Starts empty, so a sync that never saves leaves an empty list to assert on.
        var saved: List<FiatCurrency> = emptyList()
        override fun getSelectedFiatCurrencyFlow(): Flow<FiatCurrency> = flowOf(selected)
        override fun getSelectedFiatCurrency(): FiatCurrency = selected
        override fun setSelectedFiatCurrency(value: FiatCurrency) { selected = value }
        // A null list stands for being offline: the fetch throws instead of returning.
        override suspend fun fetchFiatCurrencies(): List<FiatCurrency> = fetched ?: throw IOException("offline")
        override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) { saved = currencies }
    }

    @Test
    fun storedSelectionIsKeptAndUsdIsAlwaysOffered() = runBlocking {
        // The stored GBP rate of 0.7 differs from the fetched 0.8, so the selection's rate shows
        // whether it was refreshed.
        val gateway = Gateway(listOf(fiat("EUR", "0.9"), fiat("GBP", "0.8")), selected = fiat("GBP", "0.7"))

        val state = FiatRatesRefreshCoroutine(FiatRatesStore(gateway))()

        assertEquals(WalletState.Closed, state)
        // USD is not in the fetched list, yet it is saved after EUR and GBP.
        assertEquals(listOf("EUR", "GBP", "USD"), gateway.saved.map { it.code })
        // The selection keeps its currency but takes the fresh rate.
        assertEquals(BigDecimal("0.8"), gateway.selected.rate)
        assertTrue(gateway.saved.single { it.code == "GBP" }.isSelected)
    }

    @Test
    fun unknownSelectionFallsBackToUsd() = runBlocking {
        // JPY is absent from the fetched list, which holds EUR alone.
        val gateway = Gateway(listOf(fiat("EUR", "0.9")), selected = fiat("JPY", "150"))

        FiatRatesRefreshCoroutine(FiatRatesStore(gateway))()

        assertEquals("USD", gateway.selected.code)
    }

    @Test
    fun failedFetchIsReportedAndNothingIsSaved() = runBlocking {
        val gateway = Gateway(null, selected = fiat("EUR", "0.9"))

        val state = FiatRatesRefreshCoroutine(FiatRatesStore(gateway))()

        // The fetch threw here, so the state must be a failure rather than Closed.
        assertTrue(state is WalletState.FiatFailure)
        assertTrue(gateway.saved.isEmpty())
    }
}
