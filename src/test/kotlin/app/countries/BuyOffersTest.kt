package app.countries

import android.os.Looper
import app.buy.model.FetchProviders
import app.buy.model.OfferStatus
import app.exchange.model.PaymentMethod
import app.wallet.sync.AssetSyncer
import app.wallet.sync.AssetsSyncer
import app.wallet.sync.SyncAssetsUseCase
import app.wallet.sync.SyncManager
import app.wallet.state.WalletSyncState
import backend.AssetsNode
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pay.PayNode
import proxy.ProxyServer
import testkit.SignedInAccount
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** The Buy tab's data: the root's buy gateway reads the buy service's configuration (countries, fiats, assets) and the providers' offers for an amount. */
@RunWith(RobolectricTestRunner::class)
class BuyOffersTest {
    private val server = ProxyServer.start(0)
    private val pay = PayNode().also { server.register("pay", it) }

    @Before
    fun setUp() {
        System.setProperty("wallet.proxy.url", server.baseUrl())
        AssetsNode().also { server.register("assets", it) }.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        SignedInAccount.signIn()
        val assets = App.appComponent.assetsGatewayProvider.get()
        val sync = SyncManager(listOf(AssetsSyncer(SyncAssetsUseCase(AssetSyncer(assets), assets))))
        sync.sync()
        sync.observeSyncState().filter { it is WalletSyncState.Complete }.timeout(20, TimeUnit.SECONDS).blockingFirst()

        pay.addCountry("US", "United States", "NY", "CA")
        pay.setCurrent("US", "NY")
        pay.addFiat("USD", "840", "US Dollar", "$")
        pay.addAsset("bitcoin")
        pay.addProvider("alpha", "Alpha", BigDecimal.ONE, BigDecimal(20), BigDecimal(5000), listOf("card"), listOf("US"))
        pay.setPrice("alpha", "USD", "bitcoin", BigDecimal(50000))
        pay.addProvider("beta", "Beta", BigDecimal.ONE, BigDecimal(20), BigDecimal(5000), listOf("card"), listOf("US"))
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(source: Observable<T>, until: (T) -> Boolean): T {
        val seen = AtomicReference<T>()
        val subscription = source.filter(until).firstElement().subscribe { seen.set(it) }
        val end = System.currentTimeMillis() + 20_000
        while (seen.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        subscription.dispose()
        return seen.get() ?: throw AssertionError("no value in time")
    }

    @Test
    fun offersOfTheProvidersForAnAmount() {
        val buy = App.appComponent.buyGatewayProvider.get()
        val data = await(buy.getBuyData(true)) { it.value != null }.value!!
        assertEquals("US", data.availableCountries.currentCountry?.code)
        assertEquals("NY", data.availableCountries.currentState?.code)
        assertEquals("USD", data.availableFiats.defaultFiat?.code)
        assertEquals("bitcoin", data.availableAssets.defaultAsset?.identifier)

        val offers = await(buy.fetchProviders(FetchProviders("USD", "bitcoin", "1000", "US", "NY"), true)) { it.value != null }
            .value!!.associateBy { it.provider }
        val alpha = offers.getValue("alpha")
        assertEquals(OfferStatus.SUCCESS, alpha.status)
        // 1000 USD less the 1 % fee, at 50000 USD a bitcoin.
        assertEquals(0, BigDecimal("0.0198").compareTo(alpha.amountTo))
        assertEquals(listOf(PaymentMethod.VISA, PaymentMethod.MASTERCARD), alpha.paymentMethods)
        assertEquals(OfferStatus.PAIR_NOT_FOUND, offers.getValue("beta").status)

        val tooSmall = await(buy.fetchProviders(FetchProviders("USD", "bitcoin", "5", "US", "NY"), true)) { it.value != null }.value!!
        assertEquals(OfferStatus.OUT_OF_RANGE, tooSmall.first { it.provider == "alpha" }.status)
    }
}
