/*
 * Exercises ConfigRepository against a WalletsNode served by the rule, using a Retrofit WalletApi
 * from NetworkModule and the app database's credential DAO. The first fetchConfig for w-1 returns
 * default values. sendConfig then writes a Config along with a daily send limit, and a second
 * fetch must read the config back.
 */
package app.gateway

import app.alerts2.Config
import app.network.NetworkModule
import app.wallet.api2.WalletApi
import backend.WalletsNode
import io.noone.androidwallet.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.StandInServers
import java.math.BigDecimal

/** The backend wallet record: the first fetch creates it, a sent configuration is what the next fetch reads. */
@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    private val backend = WalletsNode()

    @get:Rule
    val servers = StandInServers("wallets" to backend)

    private fun repository(): ConfigRepository {
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(WalletApi::class.java)
        return ConfigRepository(api, App.appComponent.appDatabaseProvider.get().credentialDao)
    }

    @Test
    fun firstFetchCreatesTheRecordAndTheSentConfigIsReadBack() = runBlocking {
        val repository = repository()

        // For an id the backend has not seen, the defaults are fiat USD, no coins, and transaction
        // pushes off.
        val fresh = repository.fetchConfig("w-1")
        assertEquals("USD", fresh.selectedFiat)
        assertTrue(fresh.coins.isEmpty())
        assertFalse(fresh.pushes.transaction)

        val config = Config(listOf(Config.Coin("bitcoin", "Bitcoin", 1)), Config.Pushes(true, false, false), "EUR", "en", "UTC")
        // The BigDecimal 500 is not part of Config, so it is checked in the raw record's
        // limits.send.daily field rather than through fetchConfig.
        repository.sendConfig(config, BigDecimal("500"), "w-1")

        val stored = repository.fetchConfig("w-1")
        assertEquals("EUR", stored.selectedFiat)
        assertEquals(listOf(Config.Coin("bitcoin", "Bitcoin", 1)), stored.coins)
        // compareTo is used instead of equals so that a scale difference, such as 500 against
        // 500.00, still passes.
        assertEquals(0, BigDecimal("500").compareTo(backend.record("w-1")!!.getAsJsonObject("limits")
            .getAsJsonObject("send").get("daily").asBigDecimal))
    }
}
