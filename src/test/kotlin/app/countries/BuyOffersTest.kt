/*
 * Reads the buy gateway's configuration and offers against the BuyService rule, then builds a
 * preview from those offers for a provider they do not hold. Each read goes through await, which
 * subscribes to a stream and pumps the main looper until an emission passes its filter. The offers
 * are keyed by provider name, so each provider's status and amount can be checked on its own.
 */
package app.countries

import android.os.Looper
import app.buy.model.FetchProviders
import app.buy.model.OfferStatus
import app.exchange.model.PaymentMethod
import app.exchange.ui2.ProviderSelectorDataModel
import exchange.preview.PreviewBuilder
import io.noone.androidwallet.R
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.BuyService
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

/** The Buy tab's data: the root's buy gateway reads the buy service's configuration (countries, fiats, assets) and the providers' offers for an amount. */
@RunWith(RobolectricTestRunner::class)
class BuyOffersTest {
    /**
     * Runs as a JUnit rule, so the buy service is started before and stopped after each test.
     */
    @get:Rule
    val service = BuyService()

    /**
     * Returns the first value that passes until, or throws AssertionError after 20 seconds. The
     * loop idles the main looper every 10 ms so that work posted to the main thread gets to run.
     */
    private fun <T : Any> await(source: Observable<T>, until: (T) -> Boolean): T {
        val seen = AtomicReference<T>()
        // firstElement keeps only the first match. The AtomicReference carries it safely from the
        // subscriber's thread to the polling loop.
        val subscription = source.filter(until).firstElement().subscribe { seen.set(it) }
        val end = System.currentTimeMillis() + 20_000
        while (seen.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The subscription is disposed on both outcomes, so a late emission cannot set the value
        // after the method returns.
        subscription.dispose()
        return seen.get() ?: throw AssertionError("no value in time")
    }

    @Test
    fun offersOfTheProvidersForAnAmount() {
        val buy = App.appComponent.buyGatewayProvider.get()
        // Emissions whose value is still null are skipped, so the assertions run on the first
        // loaded data.
        val data = await(buy.getBuyData(true)) { it.value != null }.value!!
        assertEquals("US", data.availableCountries.currentCountry?.code)
        assertEquals("NY", data.availableCountries.currentState?.code)
        assertEquals("USD", data.availableFiats.defaultFiat?.code)
        assertEquals("doge", data.availableAssets.defaultAsset?.identifier)

        // associateBy keeps the last offer when two offers share a provider name.
        val offers = await(buy.fetchProviders(FetchProviders("USD", "doge", "1000", "US", "NY"), true)) { it.value != null }
            .value!!.associateBy { it.provider }
        val alpha = offers.getValue("alpha")
        assertEquals(OfferStatus.SUCCESS, alpha.status)
        // 1000 USD less the 1 % fee, at 0.25 USD a coin.
        assertEquals(0, BigDecimal("3960").compareTo(alpha.amountTo))
        assertEquals(listOf(PaymentMethod.VISA, PaymentMethod.MASTERCARD), alpha.paymentMethods)
        assertEquals(OfferStatus.PAIR_NOT_FOUND, offers.getValue("beta").status)

    }

    /** A provider picked earlier that the refreshed offers no longer hold: the offer shows the empty-result error (no crash). */
    @Test
    fun aPickedProviderMissingFromTheOffersShowsTheEmptyResultError() {
        val offers = await(App.appComponent.buyGatewayProvider.get().fetchProviders(FetchProviders("USD", "doge", "1000", "US", "NY"), true)) { it.value != null }.value!!
        val picked = ProviderSelectorDataModel("gone", "Gone", "https://gone.example/terms", "https://gone.example/privacy")
        // The provider id "gone" is not among the fetched providers. The third argument is passed
        // as null.
        val model = PreviewBuilder(App.appComponent.resourcesRepository).buildPreview(offers, picked, null)
        assertTrue(model.isHasError)
        assertEquals(App.appComponent.resourcesRepository.getString(R.string.buy_transaction_empty_country_state_result), model.providerError?.message)
    }
}
