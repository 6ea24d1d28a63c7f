/*
 * Sets up a signed-in account with a Bitcoin SegWit wallet and a Litecoin wallet, and stores one
 * transaction for each directly. It then opens the main screen on the History tab and reads the
 * row texts of its list. The Bitcoin receive goes through the Bitcoin gateway's transactionCache
 * and the Litecoin send goes through litecoinTransactionDao, so both storage paths must feed the
 * same list. Assets, a Litecoin price, wallets and transactions are all written on Dispatchers.IO
 * before the activity starts.
 */
package app.history

import address.AddressType
import androidx.recyclerview.widget.RecyclerView
import app.db.ltc.DbLtcTransactionEntity
import app.testing.texts
import app.testing.waitFor
import app.transaction.TransactionType
import app.wallet.model5.Transaction
import db.AssetPrice
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.SignedInAccount
import testkit.coinRow
import java.math.BigDecimal
import java.math.BigInteger
import testkit.openMainScreen
import testkit.shown

/** The History tab lists the stored transactions of the Bitcoin-family wallets too (their gateways give the shared transaction base). */
@RunWith(RobolectricTestRunner::class)
class ChainHistoryTabTest {

    /**
     * Every coin here uses 8 decimals, which the expected amounts depend on.
     */
    private fun coin(id: String, name: String, symbol: String, family: String) =
        coinRow(id, name, symbol, 8, family)

    @Test
    fun theHistoryTabListsTheBitcoinAndLitecoinTransactionsOfTheWallets() {
        val db = SignedInAccount.signIn()
        val root = App.appComponent
        val btc = coin("btc_segwit", "Bitcoin", "BTC", "BTC_SEGWIT")
        val ltc = coin("ltc", "Litecoin", "LTC", "ltc")
        runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(btc, ltc))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("ltc", "LTC", BigDecimal("80"), BigDecimal.ZERO))
            val credential = db.credentialDao.getIdCredential()
            val bitcoin = root.bitcoinGatewayProvider.get()
            val btcWallet = bitcoin.addToWallet(AppStorage.toAsset(btc), 0, AddressType.P2WPKH)
            // Worked example: 50_000 base units at 8 decimals is 0.0005 BTC, shown as the
            // "Receiving  +0.0005 BTC" row because the type code is RECEIVE. Its timestamp is
            // 100_000_000 ms earlier than the Litecoin one.
            bitcoin.transactionCache.insertTransactions(listOf(Transaction("btc-1", credential, "P2WPKH", BigInteger.valueOf(50_000),
                1_700_000_000_000L, "bc1qfriend", "bc1qme", BigInteger.valueOf(300), null, BigInteger.ONE, TransactionType.RECEIVE.code,
                btcWallet.id)))
            val ltcWallet = root.litecoinGatewayProvider.get().addToWallet(AppStorage.toAsset(ltc), 1, AddressType.P2WPKH)
            // Worked example: 2_000_000 base units at 8 decimals is 0.02 LTC, shown as "Sent
            // -0.02 LTC" because the type code is SEND.
            db.litecoinTransactionDao.insertAll(arrayListOf(DbLtcTransactionEntity("ltc-1", credential, "P2WPKH", BigInteger.valueOf(2_000_000),
                1_700_100_000_000L, "ltc1qme", "ltc1qfriend", BigInteger.valueOf(500), BigInteger.ONE, TransactionType.SEND.code, ltcWallet.id)))
        }

        val activity = openMainScreen(R.id.history_tab)
        // The texts must match exactly, including the two spaces between the label and the amount.
        val expected = listOf("Sent  -0.02 LTC", "Receiving  +0.0005 BTC")
        var rows = emptyList<String>()
        // The lookup is retried until both rows appear. shown<HistoryFragment>() can give null
        // before the fragment is present, and orEmpty then leaves rows empty for that try.
        waitFor {
            rows = activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.texts().orEmpty()
            rows.containsAll(expected)
        }
        // Newest first: the Litecoin send of the later day above the Bitcoin receive.
        assertTrue(rows.toString(), rows.containsAll(expected) && rows.indexOf(expected[0]) < rows.indexOf(expected[1]))
    }
}
