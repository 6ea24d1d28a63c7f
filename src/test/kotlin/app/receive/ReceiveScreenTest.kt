package app.receive

import androidx.recyclerview.widget.RecyclerView
import app.event.UiEvent
import app.navigation.MainNavigationFragment
import app.sheet.HideAndShowAction
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.SignedInAccount
import testkit.coinRow
import testkit.shownTexts

/** The action sheet's Receive for a TRON wallet: the receive screen shows the wallet, its address (with the QR code) and Share. */
@RunWith(RobolectricTestRunner::class)
class ReceiveScreenTest {

    @Test
    fun theReceiveScreenShowsTheWalletsAddress() {
        val db = SignedInAccount.signIn()
        val trx = coinRow("trx", "Tron", "TRX", 6, "trx")
        val tron = App.appComponent.tronGatewayProvider.get()
        val me = runBlocking(Dispatchers.IO) { tron.getAddress() }
        val wallet = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(trx))
            tron.createWallet(AppStorage.toAsset(trx), 0)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        if (activity.supportFragmentManager.fragments.none { it is MainNavigationFragment }) {
            HideAndShowAction.INSTANCE.apply(activity.supportFragmentManager, activity.mFirstBottomSheetBehavior)
        }
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.primary_content) is MainNavigationFragment }

        // What the sheet's Receive row hands up for the wallet.
        activity.handleMessage(UiEvent.ReceiveClicked(wallet.id))
        var rows = emptyList<String>()
        waitFor {
            val screen = activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment
            rows = screen?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty().filter { it.isNotBlank() }
            rows.contains(me)
        }
        assertEquals(listOf("Tron", me), rows.filter { it == "Tron" || it == me })
    }
}
