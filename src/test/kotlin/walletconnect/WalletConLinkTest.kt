package walletconnect

import app.testing.waitFor
import backend.AssetsNode
import backend.RatesNode
import com.reown.walletkit.client.WalletKit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openLink

/** The app's own WalletConnect link (host walletcon, the wc: link in its query) pairs with the dapp, as a wc: link does. */
@RunWith(RobolectricTestRunner::class)
class WalletConLinkTest {
    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode())

    @Test
    fun aWalletconLinkPairsWithTheDappOfItsQuery() {
        SignedInAccount.signIn()
        val topic = "6d".repeat(32)
        val symKey = "ef".repeat(32)
        openLink("wallet://walletcon?uri=wc:$topic@2?relay-protocol=irn&symKey=$symKey")
        waitFor(15) { WalletKit.pairings.any { it.topic == topic } }
        assertEquals(symKey, WalletKit.pairings.single { it.topic == topic }.symKey)
    }
}
