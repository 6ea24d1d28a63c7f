/*
 * Drives the app from sign-in to the TRON configuration sheet. The backend rule is loaded with a
 * TRX catalog entry and its market data, and a TRON wallet is signed in and synced. The test then
 * taps the Tron row on the Market tab to reach the asset screen. Once that screen shows its third
 * icon, tapping it must add the configuration dialog under a fixed tag, and the dialog's toggle
 * must match the anti-spam flag stored in the data store.
 */
package assetdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zg.MarketFragment
import app.testing.await
import app.tron2.TronConfigurationDialog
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
import testkit.shownTexts
import testkit.shown
import testkit.signInWithTronWallet
import java.math.BigDecimal

/**
 * The asset screen of a held TRON asset (opened from its Market row) shows the settings icon; its tap opens the wallet's
 * TRON configuration sheet (the anti-spam switch) over the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AssetTronSettingsTest {
    /**
     * The rule owns the backend, so the catalog and rates must be set on it before any screen is
     * opened.
     */
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theSettingsIconOfATronAssetOpensItsConfiguration() {
        backend.catalog.putAsset("trx", "Tron", "TRX", 6, "", "trx", "coin")
        backend.rates.setMarket("trx", 1958, "Tron", "TRX", BigDecimal("0.25"), 10, BigDecimal("25000000000"), BigDecimal("500000000"))
        signInWithTronWallet()
        App.appComponent.walletsRepositoryProvider.get().syncWallets(emptyList(), null)
        val activity = openMainScreen(R.id.market_tab)
        // This is a lambda rather than a value because the fragment and its list may not exist
        // yet, so each await round looks them up again.
        val list = { activity.shown<MarketFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_content) }
        // Waits until the Market list shows the text "Tron", then taps that row.
        await(30) { list()?.takeIf { it.shownTexts().contains("Tron") } }.row("Tron").performClick()
        // The asset screen counts as ready only once its third icon is visible, because the next
        // step taps that icon.
        val details = await(20) { activity.shown<AssetDetailsFragment>()?.takeIf { it.binding.thirdIcon.visibility == View.VISIBLE } }

        details.binding.thirdIcon.performClick()
        // The dialog is looked up by tag on the asset screen's child fragment manager, so a sheet
        // added to another manager or under another tag keeps the await waiting.
        val sheet = await(10) { details.childFragmentManager.findFragmentByTag("TrxWalletConfigurationDialog") as TronConfigurationDialog? }
        // The switch is compared with the flag read from the data store, so the test holds for
        // either stored value. The view is awaited because the sheet may not have inflated yet
        // when it is found.
        assertEquals(App.appComponent.dataStoreGatewayProvider.get().isTronAntiSpam(),
            await(10) { sheet.view?.findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.toggle) }.isChecked)
    }
}
