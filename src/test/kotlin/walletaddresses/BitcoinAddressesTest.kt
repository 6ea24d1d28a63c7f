/*
 * Walks from the main feed to the Bitcoin wallet's details, then to its settings sheet, then to
 * the addresses screen. At each stage it compares the list with the index-0 P2WPKH receive and
 * change addresses that the Bitcoin gateway reports. Every step polls with waitFor, because
 * fragments and lists appear asynchronously. The lambdas and local functions look up the current
 * fragment on each call instead of keeping a view that could go stale.
 */
package walletaddresses

import addresses.AddressesListFragment
import address.AddressType
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.config.BitcoinLikeConfigFragment
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import app.walletdetails.WalletDetailsPagerFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets

/**
 * The Bitcoin settings sheet's addresses row opens the wallet's addresses: the receive branch first, the change branch
 * by its radio button, the search filters them, a tapped address is copied; the back button closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class BitcoinAddressesTest {

    @Test
    fun theSheetsAddressesRowListsTheWalletsAddresses() {
        signInWithTronAndBitcoinWallets()
        val bitcoin = App.appComponent.bitcoinGatewayProvider.get()
        // The expected addresses are read from the gateway before any screen opens, so the list
        // can be compared with exact strings.
        val (receive, change) = runBlocking { bitcoin.getReceiveAddress(AddressType.P2WPKH, 0) to bitcoin.getChangeAddress(AddressType.P2WPKH, 0) }
        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
        // The Bitcoin row's text only starts with "Bitcoin", so the row is found by prefix and
        // then tapped by its full text.
        waitFor { activity.shown<MainFeedFragment>() != null && rows().shownTexts().any { it.startsWith("Bitcoin") } }
        rows().row(rows().shownTexts().first { it.startsWith("Bitcoin") }).performClick()
        val settings = { activity.shown<WalletDetailsPagerFragment>()?.requireView()?.findViewById<View>(R.id.secondary_button) }
        waitFor { settings()?.visibility == View.VISIBLE }
        settings()!!.performClick()
        // The sheet is a child fragment of the details pager, not of the activity, so it is looked
        // up in the pager's childFragmentManager.
        fun sheet() = activity.shown<WalletDetailsPagerFragment>()!!.childFragmentManager.fragments.filterIsInstance<BitcoinLikeConfigFragment>().firstOrNull()
        waitFor { sheet()?.view != null }

        assertEquals("Wallet addresses", sheet()!!.requireView().findViewById<android.widget.TextView>(R.id.value_text).text.toString())
        sheet()!!.requireView().findViewById<View>(R.id.container).performClick()

        fun screen() = activity.shown<AddressesListFragment>()
        val list = { screen()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        // The screen opens on the receive branch, and only the index-0 address shows there.
        waitFor { list() == listOf(receive) }
        // The "bc1q" prefix confirms the receive address is in bech32 segwit form.
        assertEquals(listOf(listOf(receive), true), listOf(list(), receive.startsWith("bc1q")))

        // The radio button switches the list to the change branch.
        screen()!!.requireView().findViewById<View>(R.id.radio_button).performClick()
        waitFor { list() == listOf(change) }
        assertEquals(listOf(change), list())

        screen()!!.requireView().findViewById<EditText>(R.id.input).setText("no-such-address")
        waitFor { list().isEmpty() }
        // The last six characters, upper-cased, still find the lowercase bech32 address, so the
        // search does not depend on letter case.
        screen()!!.requireView().findViewById<EditText>(R.id.input).setText(change.takeLast(6).uppercase())
        waitFor { change in list() }
        screen()!!.requireView().findViewById<RecyclerView>(R.id.list).row(change).performClick()
        // Tapping a row copies its address, which is read back from the primary clip.
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(change, clip)

        screen()!!.requireView().findViewById<View>(R.id.back_button).performClick()
        // Back closes only the addresses screen, and the wallet details pager stays shown.
        waitFor { screen() == null }
        assertEquals(true, activity.shown<WalletDetailsPagerFragment>() != null)
    }
}
