/*
 * Checks which rows BottomSheetNavigatorViewModel offers. With only a signed-in account there are
 * three rows. After a doge wallet is added there are four, with send second. rows polls the
 * model's navItems value, idling the main looper up to 500 times with 10 ms sleeps between, and
 * returns the title resources in order.
 */
package io.noone.androidwallet.ui.bottomnav.bottomsheet_navigator

import android.os.Looper
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.SignedInAccount
import wallet.doge.ChainOptions

/** The main screen's action sheet: Receive, Buy/Sell and Airdrop always, Send only once a wallet exists (the root's wallet list). */
@RunWith(RobolectricTestRunner::class)
class ActionSheetTest {

    private fun rows(): List<Int> {
        // A new model each call, so the second list reflects the wallet added in between.
        val model = BottomSheetNavigatorViewModel(null)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // navItems stays null until the model has loaded; the first value found is returned at
            // once.
            model.navItems.value?.let { items -> return items.map { it.titleRes } }
            Thread.sleep(10)
        }
        throw AssertionError("the sheet's rows never came")
    }

    @Test
    fun sendIsOfferedOnlyOnceAWalletExists() {
        SignedInAccount.signIn()
        assertEquals(listOf(R.string.accept, R.string.buy_sell, R.string.airdrop), rows())

        // addToWallet suspends, so it is completed before the second rows() reads the wallet list.
        runBlocking {
            App.appComponent.dogeGatewayProvider.get()
                .addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        assertEquals(listOf(R.string.accept, R.string.send, R.string.buy_sell, R.string.airdrop), rows())
    }
}
