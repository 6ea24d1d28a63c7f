/*
 * Opens a wallet's receive screen by sending ReceiveClicked to the main activity, taps its "Wallet
 * addresses" row, and returns whatever the addresses screen lists. The expected address comes from
 * each coin's gateway before any screen opens. For Bitcoin, the combined sign-in creates the
 * wallet. For Bitcoin Cash and Litecoin, a bare sign-in inserts both coin rows and adds one wallet
 * per coin. In every case, the list must hold just the receive address.
 */
package walletaddresses

import addresses.AddressesListFragment
import androidx.recyclerview.widget.RecyclerView
import address.AddressType
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.event.UiEvent
import app.receive.ReceiveFragment
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.coinRow
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets

@RunWith(RobolectricTestRunner::class)
class ReceiveAddressesTest {

    /** The receive screen's "Wallet addresses" action of a Bitcoin wallet opens the same addresses screen. */
    @Test
    fun theReceiveScreensAddressesActionOpensTheAddresses() {
        signInWithTronAndBitcoinWallets()
        val bitcoin = App.appComponent.bitcoinGatewayProvider.get()
        // single() requires the sign-in to have made exactly one Bitcoin wallet, and its own
        // address type picks the receive address.
        val (wallet, receive) = runBlocking { bitcoin.getWallets().single().let { it to bitcoin.getReceiveAddress(it.addressType, 0) } }
        assertEquals(listOf(receive), openAddressesFromReceive(wallet.id))
    }

    /** The same for a Bitcoin Cash wallet (its receive branch in cashaddr form) and a Litecoin wallet, as their receive addresses read. */
    @Test
    fun bitcoinCashAndLitecoinWalletsAddressesActionsOpenTheirAddresses() {
        val db = SignedInAccount.signIn()
        val bch = App.appComponent.bitcoinCashGatewayProvider.get()
        val ltc = App.appComponent.litecoinGatewayProvider.get()
        // The inserts, wallet additions and address reads run on the IO dispatcher, and
        // runBlocking returns only when all are done.
        val expected = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(coinRow("bch", "Bitcoin Cash", "BCH", 8, "BCH"), coinRow("ltc", "Litecoin", "LTC", 8, "LTC", sorting = 1)))
            bch.addToWallet(BchWallet(assetId = "bch", addressType = AddressType.P2PKH))
            ltc.addToWallet(LtcWallet(assetId = "ltc", shortName = "LTC", addressType = AddressType.P2WPKH))
            // first() takes the current wallet list once, and single() requires exactly one wallet
            // per coin.
            listOf(bch.observeWallets().first().single().let { it.id to bch.getReceiveAddress(it) },
                ltc.observeWallets().first().single().let { it.id to ltc.getReceiveAddress(it) })
        }
        // Each expected address becomes a one-item list, and the wallets are opened in turn, so
        // both coins are compared in one assertion.
        assertEquals(expected.map { listOf(it.second) }, expected.map { openAddressesFromReceive(it.first) })
    }

    private fun openAddressesFromReceive(walletId: String): List<String> {
        // Every call opens a fresh main screen, so one wallet's screens do not carry over to the
        // next.
        val activity = openMainScreen(R.id.token_tab)
        // The event is sent straight to the activity instead of tapping a wallet row.
        activity.handleMessage(UiEvent.ReceiveClicked(walletId))
        val receiveRows = { activity.shown<ReceiveFragment>()?.view?.findViewById<RecyclerView>(R.id.list) }
        waitFor { receiveRows()?.shownTexts().orEmpty().contains("Wallet addresses") }
        receiveRows()!!.row("Wallet addresses").performClick()
        val list = { activity.shown<AddressesListFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        // The function returns as soon as the list is non-empty, and the caller checks its
        // contents.
        waitFor { list().isNotEmpty() }
        return list()
    }
}
