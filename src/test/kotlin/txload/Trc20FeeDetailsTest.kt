/*
 * Stores one USDT transfer that carries a fee, opens History, taps the sent row and reads the
 * texts of the details list. signInWithUsdtTransfers does the setup, and the anti-spam test uses
 * it too. It signs in, inserts a USDT asset row under TRX, creates the token through the TRON
 * gateway, and saves the given transfers before any screen opens. Afterwards, each check polls
 * with waitFor, because the lists fill in asynchronously.
 */
package txload

import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.testing.waitFor
import app.transaction.TransactionType
import app.transactions2.Trc20Token
import app.ui.txdetails.TxDetailsFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.coinRow
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet
import tron.data.TronDataGateway
import tron.token.dao.TokenTransfer
import java.math.BigInteger

/**
 * History -> a TRC-20 transfer -> its details: the row's details come from the first commit's TransactionItemMapper, whose
 * fee line is the transfer's stored fee in the chain's coin (TRX), not in the token.
 */
@RunWith(RobolectricTestRunner::class)
class Trc20FeeDetailsTest {

    @Test
    fun aTrc20TransfersDetailsShowItsStoredFeeInTrx() {
        // With six decimals on both sides, a value of 2,000,000 shows as "-2 USDT" and a fee of
        // 1,100,000 shows as "1.1 TRX".
        signInWithUsdtTransfers { address, token, credential -> listOf(TokenTransfer(credential, token.contractAddress,
            BigInteger.valueOf(2_000_000), 1_700_000_000_000L, address, "TFriend", "trc-1", BigInteger.valueOf(1_100_000),
            BigInteger.ONE, TransactionType.SEND.code, token.serialize(), token.assetId, "trx", true)) }
        val activity = openMainScreen(R.id.history_tab)
        val history = { activity.shown<HistoryFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list) }
        // This waits for the fragment before calling history(), whose !! would throw while History
        // is not yet shown.
        waitFor { activity.shown<HistoryFragment>()?.let { history().shownTexts().contains("Sent  -2 USDT") } == true }

        history().row("Sent  -2 USDT").performClick()
        waitFor { activity.shown<TxDetailsFragment>() != null }

        val details = { activity.shown<TxDetailsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).shownTexts() }
        // The hash row and the fee row may bind at different times, so the wait requires both.
        // Only the prefix of the fee text is matched, because more text follows inside the
        // parentheses.
        waitFor { details().let { it.contains("trc-1") && it.any { text -> text.startsWith("1.1 TRX (") } } }
        val rows = details()
        assertTrue(rows.toString(), rows.containsAll(listOf("Transaction fee", "TFriend", "trc-1")))
        assertTrue(rows.toString(), rows.any { it.startsWith("1.1 TRX (") })
    }
}

/** Signs in with a TRON wallet that holds USDT, and stores the USDT transfers that [transfers] makes for its address. */
internal fun signInWithUsdtTransfers(transfers: (address: String, token: Trc20Token, credential: Int) -> List<TokenTransfer>) {
    val account = signInWithTronWallet()
    val tron = App.appComponent.tronGatewayProvider.get() as TronDataGateway
    // The database and gateway calls run on the IO dispatcher, and the function returns only when
    // they are done. The transfers are therefore stored before the caller opens a screen.
    runBlocking(Dispatchers.IO) {
        // The copy turns a plain coin row into a token: it gets a contract address, the category
        // "token" and "trx" as its parent asset.
        val usdt = coinRow("usdt", "Tether", "USDT", 6, "trx", "Tron").copy(contract = "TUsdtContract", category = "token", parentAssetId = "trx")
        account.db.assetDao.insertAll(arrayListOf(usdt))
        // single() fails unless exactly one token is created from the one asset.
        val token = tron.createTokens(listOf(AppStorage.toAsset(usdt) to 1)).single()
        // The transfers are built with the signed-in account's address, the new token and the
        // stored credential id.
        tron.trc20TokenTaskRepository.saveFilteredTransactions(transfers(account.address, token, account.db.credentialDao.getIdCredential()))
    }
}
