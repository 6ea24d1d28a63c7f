/*
 * Plays a purchase status push through the BuyService rule's pay and socket servers. A Dogecoin
 * wallet is added and an order is created through the buy gateway. Popups from the notifier are
 * then collected, and MainActivity is started and must sign in on the socket. Only then does the
 * pay server complete the order and the socket push "purchase_updated", after which the popup, its
 * click target and the stored order status are checked.
 */
package app.wallet.balance

import app.buy.model.BuyStatus
import app.buy.model.CreateOrder
import app.event.UiEvent
import app.popup.AlertMessage
import app.testing.await
import io.noone.androidwallet.App
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testkit.BuyService
import wallet.doge.ChainOptions

/**
 * The socket's "purchase_updated" on the main screen: the account's orders are fetched again and the purchase is shown
 * as a popup with its new status, a tap on which opens the purchase.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseUpdatePopupTest {
    @get:Rule
    val service = BuyService()

    @Test
    fun aPurchaseUpdateShowsThePurchaseWithItsNewStatus() {
        runBlocking {
            // The order below names "doge" as its asset, so a Dogecoin wallet is added before it.
            App.appComponent.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        val buy = App.appComponent.buyGatewayProvider.get()
        var orderId: String? = null
        buy.createOrder(CreateOrder("alpha", "USD", "doge", "100", "US", "NY", "DAddress")).subscribe({ orderId = it.orderId }, {})
        // await blocks until the order's id has arrived from the subscription.
        await { orderId }
        val popups = ArrayList<AlertMessage.ActionAlert>()
        // Subscribing before the activity starts means no popup emitted during startup is missed.
        App.appComponent.systemMessageNotifier.toastEvents.ofType(AlertMessage.ActionAlert::class.java).subscribe { popups.add(it) }
        StartTest.waitForScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Waits up to 10 000 ms for the socket to sign in as "u-1"; a push sent earlier would have
        // no signed-in session to reach.
        assertTrue(service.socket.awaitSignIn("u-1", 10_000))

        // The order is completed on the pay server before the push, so the refetch that the push
        // triggers sees the new status.
        service.pay.completeOrder(orderId)
        service.socket.purchaseUpdated("u-1", "completed", "doge")
        val popup = await { popups.firstOrNull() }
        assertEquals(listOf("Purchase 100 USD", "Completed"), listOf(popup.title, popup.text))
        // The popup's tap event carries the purchase's view model, whose hash is the order id.
        assertEquals(orderId, ((popup.iconResource as UiEvent.TransactionClick).baseTxViewModel.additionalInfo).hash)
        assertEquals(BuyStatus.COMPLETED, buy.observeTransactions().blockingFirst().single().status)
    }
}
