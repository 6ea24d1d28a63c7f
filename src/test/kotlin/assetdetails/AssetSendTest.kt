/*
 * Seeds the AlertsBackend with a TRX asset, a USD fiat and a TRX market entry, signs in with a
 * Tron wallet and syncs the wallets repository. It then opens the Market tab and taps the Tron
 * row. On the asset screen it waits for the action_four button to become visible and taps it. It
 * then waits for a SendFragment, whose "ARGS" SendArgs must name the signed-in account's wallet
 * id.
 */
package assetdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetFragment
import app.exchange4.SendArgs
import app.exchange4.SendFragment
import app.testing.await
import app.wallet.assets.AssetDetailsFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet
import zg.MarketFragment
import java.math.BigDecimal

/**
 * The asset screen's Send button of a held asset waits, as OpenCryptoOperationUseCase does for a send, until a sync run has
 * synced the wallet, then opens the send screen for that wallet.
 */
@RunWith(RobolectricTestRunner::class)
class AssetSendTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theSendButtonOpensTheSendScreenOfTheAssetsWallet() {
        backend.catalog.putAsset("trx", "Tron", "TRX", 6, "", "trx", "coin")
        backend.rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        backend.rates.setMarket("trx", 1958, "Tron", "TRX", BigDecimal("0.25"), 10, BigDecimal("25000000000"), BigDecimal("500000000"))
        // The returned account holds the walletId that the send screen's arguments are compared
        // with.
        val account = signInWithTronWallet()
        // Runs before the main screen opens, so the screen starts after the sync has been called.
        App.appComponent.walletsRepositoryProvider.get().syncWallets(emptyList(), null)
        val activity = openMainScreen(R.id.market_tab)
        val list = { activity.shown<MarketFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_content) }
        await(30) { list()?.takeIf { it.shownTexts().contains("Tron") } }.row("Tron").performClick()
        val details = await(20) { activity.shown<AssetDetailsFragment>() }
        // The button must be visible, not merely present in the layout.
        await(20) {
            details.childFragmentManager.fragments.filterIsInstance<AssetFragment>().firstOrNull()?.view
                ?.findViewById<View>(R.id.action_four)?.takeIf { it.visibility == View.VISIBLE }
        }.performClick()

        // This is the test's longest wait, because the send screen opens only after a sync run has
        // covered the wallet.
        val send = await(40) { activity.shown<SendFragment>() }
        assertEquals(account.walletId, send.requireArguments().getParcelable<SendArgs>("ARGS")?.walletId)
    }
}
