/*
 * Signs in with one Tron and one Bitcoin wallet and opens the receive screen for the Tron wallet
 * by sending the main activity a receive event. Tapping the wallet row opens a chooser dialog, and
 * picking Bitcoin there must swap the shown wallet. Addresses are read from the Tron and Bitcoin
 * gateways, so the expected texts come from the same source the screen uses.
 */
package faults

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.event.UiEvent
import app.receive.ReceiveFragment
import app.testing.await
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import address.AddressType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.row
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets

/** The receive screen's wallet row opens the chooser; the wallet picked there replaces the shown wallet, its address and QR code. */
@RunWith(RobolectricTestRunner::class)
class ReceiveChooserTest {
    @Test
    fun aWalletPickedInTheChooserIsShownWithItsAddress() {
        signInWithTronAndBitcoinWallets()
        val activity = openMainScreen(R.id.token_tab)
        val tron = App.appComponent.tronGatewayProvider.get()
        // single() fails unless the Tron gateway reports exactly one wallet. That wallet's id
        // opens the receive screen as a tap on Receive would.
        activity.handleMessage(UiEvent.ReceiveClicked(runBlocking { tron.observeWallets().first().single().id }))
        val screen = { activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment }
        val list = { screen()?.view?.findViewById<RecyclerView>(R.id.list) }
        val tronAddress = runBlocking { tron.getAddress() }
        waitFor { list()?.shownTexts().orEmpty().contains(tronAddress) }

        list()!!.row("Tron").performClick()
        // The chooser is a dialog fragment on the receive screen's child manager, under the tag
        // BrareNiaScreen. Its AlertDialog is needed to reach the list view.
        val chooser = await { (screen()!!.childFragmentManager.findFragmentByTag("BrareNiaScreen") as? DialogFragment)?.dialog as? AlertDialog }
        // Waits until more than one item is listed, so both wallets are loaded before one is
        // picked.
        val adapter = await { chooser.listView.adapter.takeIf { it.count > 1 } }
        // Picks the first item whose text starts with Bitcoin.
        chooser.listView.performItemClick(null, (0 until adapter.count).first { "${adapter.getItem(it)}".startsWith("Bitcoin") }, 0)

        val btcAddress = runBlocking { App.appComponent.bitcoinGatewayProvider.get().getReceiveAddress(AddressType.P2WPKH, 0) }
        waitFor { list()!!.shownTexts().contains(btcAddress) }
        // The shown texts are filtered down to the two wallet names and their addresses. Expecting
        // exactly Bitcoin and its address proves that the new wallet is shown and that Tron and
        // its address are gone.
        assertEquals(listOf("Bitcoin", btcAddress), list()!!.shownTexts().filter { it == "Bitcoin" || it == btcAddress || it == "Tron" || it == tronAddress })
    }
}
