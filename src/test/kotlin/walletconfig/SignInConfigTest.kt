/*
 * Drives sign-in against the AlertsBackend rule and checks that the backend's wallet record and
 * the app's config fetch stay in step. The first test creates a new wallet and waits for one user
 * id in the credential table, then for the backend's record under that id, then for the fetch
 * state to reach SwapReady. It then picks EUR in the currency list and polls the record until its
 * fiat_currency changes. The second test seeds the backend with a record for the id derived from a
 * fixed phrase, imports that phrase, and reads back the stored wallets and the push flags.
 */
package walletconfig

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.bundle.toAddress
import app.ralsatec.RalsaTecFragment
import app.testing.await
import app.testing.texts
import app.testing.waitFor
import com.google.gson.JsonParser
import common.ConfigState
import fiat.selector.FiatSelectorFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.StartTest
import mnemonic.MnemonicPhrase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openSettingsRow
import testkit.shown
import java.math.BigDecimal
import java.util.concurrent.Executors

/**
 * The config fetch at sign-in (app.wallet.sync.FetchConfigUseCase, started by MainActivity): a new wallet's record is made
 * at the backend, so its later configuration sends reach it; an imported wallet gets the wallets of its record's coins.
 */
@RunWith(RobolectricTestRunner::class)
class SignInConfigTest {
    @get:Rule
    val backend = AlertsBackend()

    /**
     * Runs the credential query on a single-thread executor and blocks on its future, so the
     * database read happens off the thread that calls it.
     */
    private fun userIds() = Executors.newSingleThreadExecutor()
        .submit<List<String>> { App.appComponent.appDatabaseProvider.get().credentialDao.getAllUserIds() }.get()

    @Test
    fun aNewWalletsRecordIsMadeAndItsCurrencyChoiceReachesIt() {
        backend.rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        backend.rates.setFiat("EUR", "Euro", "€", BigDecimal("0.9"))
        StartTest.startWithNewPin(R.id.create_new_btn)
        // await keeps polling while the block gives null; singleOrNull is null for zero ids and
        // for more than one, so the wait ends only when exactly one user id is stored.
        val id = await(10) { userIds().singleOrNull() }
        // The same record is read again at the end, so it has to exist before the currency is
        // changed.
        await(15) { backend.wallets.record(id) }
        // The sign-in fetch applies the record (its currency too) before a person picks one.
        waitFor(15) { App.appComponent.fetchConfigStateProvider.get().state.value is ConfigState.SwapReady }

        val activity = openSettingsRow("Currency")
        val list = { activity.shown<FiatSelectorFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { (list()?.adapter?.itemCount ?: 0) >= 2 }
        // The list is measured and laid out by hand at 1080 by 1920 so that its rows are attached
        // as children before they are searched.
        list()!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // single throws unless exactly one attached row has a text containing EUR.
        list()!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.single { "EUR" in it.texts() }.performClick()

        // Reads configuration.fiat_currency from the backend record; a missing record or key gives
        // null, so the wait keeps polling.
        val fiat = { backend.wallets.record(id)?.getAsJsonObject("configuration")?.get("fiat_currency")?.asString }
        waitFor(15) { fiat() == "EUR" }
        assertEquals("EUR", fiat())
    }

    @Test
    fun anImportedWalletGetsTheWalletsOfItsRecordsCoins() {
        val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
        // The id is derived from the phrase's seed, so the record posted below sits under the id
        // the import will look up.
        val id = toAddress(MnemonicPhrase(words.split(" ")).seed)
        backend.catalog.putAsset("trx", "Tron", "TRX", 6, "", "trx", "coin")
        backend.catalog.putAsset("ada", "Cardano", "ADA", 6, "", "ada", "coin")
        // The record is created by POSTing its id, then a PUT gives it USD, two coins (trx at sort
        // 4 and an id the catalog lacks at sort 5) and three push flags.
        backend.wallets.handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"$id\"}"))
        backend.wallets.handle("PUT", id, emptyMap(), JsonParser.parseString(
            "{\"configuration\":{\"fiat_currency\":\"USD\",\"coins\":[{\"_id\":\"trx\",\"sort\":4},{\"_id\":\"gone\",\"sort\":5}]}," +
                "\"pushes\":{\"transaction\":true,\"purchase\":false,\"exchange\":true}}"))

        // Starts on the restore path; the phrase field and the import button are then used on the
        // screen shown in primary_content.
        val activity = StartTest.startWithNewPin(R.id.restore_from_backup_btn)
        val phraseScreen = await(5) { activity.supportFragmentManager.findFragmentById(R.id.primary_content) as? RalsaTecFragment }
        phraseScreen.requireView().findViewById<EditText>(R.id.et_mnemonic).setText(words)
        phraseScreen.requireView().findViewById<View>(R.id.btn_import).performClick()

        // The record's one known coin becomes a wallet at its sort position (the unknown asset is skipped; ADA has no coin).
        val wallets = App.appComponent.walletsRepositoryProvider.get()
        // ifEmpty turns an empty first emission into null, so await keeps polling until at least
        // one wallet is stored.
        val stored = await(20) { wallets.observeAllWallets().blockingFirst().ifEmpty { null } }
        assertEquals(mapOf("trx" to 4), stored.associate { it.assetId to it.sorting })
        val pushes = App.appComponent.notificationSettingsStoreProvider.get()
        // The flags are stored one after another: wait for the last one.
        waitFor(10) { pushes.isTransactionNotificationsEnabled && pushes.isExchangeNotificationsEnabled }
        // The order is transaction, purchase, exchange, which matches the record's pushes true,
        // false, true.
        assertEquals(listOf(true, false, true), listOf(pushes.isTransactionNotificationsEnabled,
            pushes.isPurchaseNotificationsEnabled, pushes.isExchangeNotificationsEnabled))
    }
}
