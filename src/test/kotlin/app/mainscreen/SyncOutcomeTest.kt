/*
 * Drives the Wallet tab's presentation model directly and checks how it reports each way a sync
 * run can end. A MainFeedFragment is injected, its model is moved to CREATED and then BINDED, and
 * test observers subscribe to its snackbars and dialogs. Each ending is then posted through the
 * data store, and the main looper is idled so that the handler reacts before the asserts.
 */
package app.mainscreen

import android.os.Looper
import app.wallet.state.Requests
import app.wallet.state.WalletSyncState
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.runBlocking
import me.dmdev.rxpm.PresentationModel.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.SignedInAccount
import wallet.doge.ChainOptions

/** How the Wallet tab tells the end of a sync run (SyncStateHandler): quiet success, failed wallets, missing rates, a stopping error. */
@RunWith(RobolectricTestRunner::class)
class SyncOutcomeTest {

    @Test
    fun eachEndOfASyncRunIsToldItsOwnWay() {
        SignedInAccount.signIn()
        val root = App.appComponent
        // A DOGE wallet is added so that a failed-wallets request can name a real wallet.
        val wallet = runBlocking {
            root.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
            root.getAllWalletsUseCaseProvider.get().collectWallets().first()
        }
        val tab = MainFeedFragment()
        root.mainScreenComponent(tab).inject(tab)
        val pm = tab.mainPm
        // The lifecycle must reach BINDED before any state is posted, or the model would not
        // handle it.
        pm.lifecycleConsumer.accept(Lifecycle.CREATED)
        pm.lifecycleConsumer.accept(Lifecycle.BINDED)
        // Both observers subscribe before the first post, so every snackbar and dialog is recorded
        // in order.
        val notes = pm.snackbarCommand.observable.test()
        val dialogs = pm.dialogState.observable.test()
        val sync = root.dataStoreProvider.get()
        fun end(state: WalletSyncState) {
            // Refreshing is set to true before each ending, so the check that it has gone back to
            // false shows the ending cleared it.
            pm.refreshingState.accept(true)
            sync.post(state)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A completed run with no failed request clears refreshing and shows no snackbar.
        end(WalletSyncState.Complete(null))
        assertEquals(false, pm.refreshingState.value)
        notes.assertNoValues()

        // A completed run that lists a failed wallet shows the generic status error.
        end(WalletSyncState.Complete(Requests.WalletRequest(Requests().apply { setWallets(listOf(wallet)) })))
        assertEquals(false, pm.refreshingState.value)
        notes.assertValuesOnly(root.application.getString(R.string.status_error))

        end(WalletSyncState.Error.FiatError(RuntimeException("rates"), null))
        // assertValuesOnly checks every snackbar so far, so the missing-rates note must follow the
        // earlier status error with nothing in between.
        notes.assertValuesOnly(root.application.getString(R.string.status_error), root.application.getString(R.string.err_empty_coin_rates))

        end(WalletSyncState.Error.FatalError(RuntimeException("node down"), null))
        // A fatal error shows up as a dialog with the unknown-error text, not as a snackbar.
        dialogs.assertValuesOnly(root.application.getString(R.string.error_unknown))
    }
}
