package infra

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiException2
import app.mainscreen.MainFeedFragment
import app.testing.await
import app.testing.texts
import app.testing.waitFor
import app.wallet.state.WalletSyncState
import backend.AssetsNode
import backend.RatesNode
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import proxy.ProxyServer
import testkit.StandInServers
import testkit.openMainScreen
import testkit.shown
import testkit.signInWithTronWallet

/**
 * Error handling from the start: the Wallet tab's pull-to-refresh meets a node that answers with an error; the backend client
 * throws the backend's error (status and message), the sync counts the wallet as failed and the tab tells it ("Some wallets could not be updated. Pull down to try again.").
 */
@RunWith(RobolectricTestRunner::class)
class NodeErrorFromTheStartTest {
    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode())

    @Test
    fun aFailingNodeIsToldOnTheWalletTab() {
        signInWithTronWallet()
        servers.backend.register("tron") { _, _, _, _ -> throw ProxyServer.HttpError(503, ProxyServer.error("node down")) }
        val failures = App.appComponent.dataStoreProvider.get().syncEvents().filter { it is WalletSyncState.WalletError }.test()
        val activity = openMainScreen(R.id.token_tab)
        val tab = await { activity.shown<MainFeedFragment>() }

        val refresh = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), "mListener")
        val shown = { activity.window.decorView.texts() }
        // Pulled again every 2 s while no error shows: a wallet synced in the last 10 s, or under sync, is not synced again.
        var polls = 0
        waitFor(40) { if (polls++ % 100 == 0) refresh.onRefresh(); shown().contains("Some wallets could not be updated. Pull down to try again.") }

        assertTrue(shown().toString(), shown().contains("Some wallets could not be updated. Pull down to try again."))
        val error = generateSequence((failures.values().first() as WalletSyncState.WalletError).error) { it.cause }
            .filterIsInstance<ApiException2>().first()
        assertEquals(503, error.responseCode)
        assertTrue(error.message, error.message!!.contains("node down"))
    }
}
