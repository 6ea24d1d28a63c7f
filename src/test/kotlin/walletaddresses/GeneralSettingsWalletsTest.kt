/*
 * Opens the general settings sheet over the main screen and taps its addresses row. It then checks
 * that the wallets screen lists only the Bitcoin wallet and that tapping that wallet opens the
 * addresses list. signInWithTronAndBitcoinWallets also creates a TRON wallet, and the asserted
 * single row shows that it is not listed.
 */
package walletaddresses

import addresses.AddressesListFragment
import androidx.recyclerview.widget.RecyclerView
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.click.GeneralSettingsFragment
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets
import wallet.addresses.AddressesWalletsFragment

/**
 * The general settings' Wallets row hands the wallets with address lists to the wallets-for-addresses screen (one
 * BalanceState for both, the first commit's ModuleFactory kind 0), which MainActivity opens; a wallet there opens its addresses.
 */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsWalletsTest {

    @Test
    fun theWalletsRowListsTheBitcoinWalletAndOpensItsAddresses() {
        signInWithTronAndBitcoinWallets()
        val activity = openMainScreen(R.id.token_tab)
        // The sheet is shown as a dialog directly, not reached by navigating the app.
        GeneralSettingsFragment().show(activity.supportFragmentManager, "general")
        val rows = { activity.shown<GeneralSettingsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler)?.shownTexts().orEmpty() }
        // The row label is read from the string resource, so the test follows the app's own
        // wording.
        val addressesRow = activity.getString(R.string.settings_general_addresses)
        waitFor { rows().contains(addressesRow) }
        activity.shown<GeneralSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler).row(addressesRow).performClick()

        val wallets = { activity.shown<AddressesWalletsFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        // singleOrNull makes the wait succeed only once exactly one row shows and that row is
        // Bitcoin's.
        waitFor { wallets().singleOrNull()?.startsWith("Bitcoin") == true }
        assertEquals(1, wallets().size)
        assertEquals(true, wallets().single().startsWith("Bitcoin"))

        activity.shown<AddressesWalletsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).row(wallets().single()).performClick()
        waitFor { activity.shown<AddressesListFragment>() != null }
        assertEquals(true, activity.shown<AddressesListFragment>() != null)
    }
}
