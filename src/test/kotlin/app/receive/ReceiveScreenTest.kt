package app.receive

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.event.UiEvent
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.coinRow
import testkit.openMainScreen
import testkit.shownTexts
import testkit.signInWithTronWallet
import tron.data.TronDataGateway

/**
 * The action sheet's Receive for a TRON wallet: the receive screen shows the wallet, its address (with the QR code) and Share.
 * A TRC-20 token's card also shows its chain's icon, and the token takes the chain's stored colours.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveScreenTest {

    @Test
    fun theReceiveScreenShowsTheWalletsAddress() {
        val account = signInWithTronWallet()
        val me = account.address
        val activity = openMainScreen(R.id.token_tab)

        // What the sheet's Receive row hands up for the wallet.
        activity.handleMessage(UiEvent.ReceiveClicked(account.walletId))
        var rows = emptyList<String>()
        waitFor {
            val screen = activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment
            rows = screen?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty().filter { it.isNotBlank() }
            rows.contains(me)
        }
        assertEquals(listOf("Tron", me), rows.filter { it == "Tron" || it == me })
    }

    @Test
    fun aTrc20TokensReceiveCardShowsItsChainsIconAndTheTokenTakesTheChainsColours() {
        val account = signInWithTronWallet()
        val tron = App.appComponent.tronGatewayProvider.get() as TronDataGateway
        val token = runBlocking(Dispatchers.IO) {
            account.db.openHelper.writableDatabase.execSQL("INSERT INTO asset_appearance VALUES ('trx', 45, 1, '[2,3]', 90, 4, '[5]')")
            val usdt = coinRow("usdt", "Tether", "USDT", 6, "trx", "Tron").copy(contract = "TUsdtContract", category = "token", parentAssetId = "trx")
            account.db.assetDao.insertAll(arrayListOf(usdt))
            tron.createTokens(listOf(AppStorage.toAsset(usdt) to 1)).single()
        }
        val activity = openMainScreen(R.id.token_tab)

        activity.handleMessage(UiEvent.ReceiveClicked(token.id))
        var icon: View? = null
        waitFor {
            val screen = activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment
            icon = screen?.view?.findViewById<RecyclerView>(R.id.list)?.findViewById(R.id.secondary_icon)
            icon != null
        }
        assertEquals(View.VISIBLE, icon!!.visibility)
        assertEquals(AssetAppearance(AssetColors(1, 45, listOf(2, 3)), AssetColors(4, 90, listOf(5)), "trx", "usdt"),
            runBlocking { tron.getTokens().single().assetAppearance })
    }
}
