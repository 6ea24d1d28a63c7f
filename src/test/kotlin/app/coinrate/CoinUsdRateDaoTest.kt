package app.coinrate

import db.AssetPrice
import io.noone.androidwallet.App
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CoinUsdRateDaoTest {
    init { AndroidKeyStoreStandIn.install() }

    private val db = App.appComponent.appDatabaseProvider.get()
    private val dao = db.coinUsdRateDao

    @Test
    fun savedPricesAreReadBackAndReplacedByAssetId() = runBlocking {
        dao.insertCoinPrice(AssetPrice("bitcoin", "BTC", BigDecimal("64000.12"), BigDecimal("-1.5")))
        dao.insertCoinPrice(AssetPrice("dogecoin", "DOGE", BigDecimal("0.1"), BigDecimal("2")))
        // This has the same id as the first insert, so it replaces that row.
        dao.insertCoinPrice(AssetPrice("bitcoin", "BTC", BigDecimal("65000"), BigDecimal("0.5")))

        val btc = dao.loadCoinPrice("BTC").single()
        assertEquals(BigDecimal("65000"), btc.price)
        assertEquals(BigDecimal("0.5"), btc.change24h)
        // Two rows remain after the replace; they are sorted because the list's order is not
        // checked.
        assertEquals(listOf("bitcoin", "dogecoin"), dao.observeCoinPriceList().first().map { it.id }.sorted())
        assertEquals("DOGE", dao.observeCoinPrice("DOGE").blockingFirst().single().shortName)
    }
}
