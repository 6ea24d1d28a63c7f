package txload

import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.testing.waitFor
import app.transaction.TransactionType
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.shown
import testkit.shownTexts
import tron.token.dao.TokenTransfer
import java.math.BigInteger

/**
 * The TRON wallet's anti-spam switch (on by default; its sheet writes it) hides from History the incoming TRC-20 transfers
 * worth less than the minimum (a token with no price is worth nothing); sends always show. Switched off, they show.
 */
@RunWith(RobolectricTestRunner::class)
class Trc20AntiSpamTest {

    @Test
    fun smallIncomingTransfersShowOnlyWithAntiSpamOff() {
        signInWithUsdtTransfers { address, token, credential ->
            fun transfer(value: Long, from: String, to: String, hash: String, type: TransactionType) = TokenTransfer(credential,
                token.contractAddress, BigInteger.valueOf(value), 1_700_000_000_000L, from, to, hash, BigInteger.ZERO, BigInteger.ONE,
                type.code, token.serialize(), token.assetId, "trx", true)
            listOf(transfer(2_000_000, address, "TFriend", "trc-sent", TransactionType.SEND),
                transfer(500_000, "TSpammer", address, "trc-dust", TransactionType.RECEIVE))
        }
        val activity = openMainScreen(R.id.history_tab)
        val texts = { activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor { texts().contains("Sent  -2 USDT") }
        assertTrue(texts().toString(), texts().none { it.contains("0.5 USDT") })

        App.appComponent.dataStoreGatewayProvider.get().setTronAntiSpam(false)
        waitFor { texts().any { it.contains("0.5 USDT") } }
        assertTrue(texts().toString(), texts().contains("Sent  -2 USDT"))
    }
}
