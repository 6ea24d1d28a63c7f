package app.history

import androidx.recyclerview.widget.RecyclerView
import app.testing.texts
import app.testing.waitFor
import app.transaction.TransactionType
import common.Optional
import db.AssetPrice
import filter.FilterActionParameterData
import filter.FilterDataList
import filter.FilterType
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.SignedInAccount
import testkit.coinRow
import tron.token.dao.TransactionSummary
import java.math.BigInteger
import testkit.openMainScreen
import testkit.shown

/** The History tab's action filter: with "received" chosen, only the received transactions stay listed (matched by type name). */
@RunWith(RobolectricTestRunner::class)
class HistoryActionFilterTest {

    @Test
    fun theActionFilterKeepsOnlyTheChosenKindOfTransaction() {
        val db = SignedInAccount.signIn()
        val trx = coinRow("trx", "Tron", "TRX", 6, "trx")
        val tron = App.appComponent.tronGatewayProvider.get()
        runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(trx))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("trx", "TRX", java.math.BigDecimal("0.25"), java.math.BigDecimal.ZERO))
            val wallet = tron.createWallet(AppStorage.toAsset(trx), 0)
            val me = tron.getAddress()
            val credential = db.credentialDao.getIdCredential()
            db.tronTransactionDao.insertTransactions(listOf(
                TransactionSummary(credential, "tx-sent", BigInteger.valueOf(12_500_000), 1_700_000_000_000L, me, "TFriend",
                    BigInteger.ZERO, BigInteger.ONE, TransactionType.SEND.code, wallet.id, true),
                TransactionSummary(credential, "tx-received", BigInteger.valueOf(3_000_000), 1_700_000_100_000L, "TFriend", me,
                    BigInteger.ZERO, BigInteger.ONE, TransactionType.RECEIVE.code, wallet.id, true),
            ))
        }
        val activity = openMainScreen(R.id.history_tab)
        var tab: HistoryFragment? = null
        val rows = { tab!!.requireView().findViewById<RecyclerView>(R.id.list).texts().filter { it.isNotEmpty() } }
        waitFor {
            tab = activity.shown<HistoryFragment>()
            tab != null && rows().any { it.contains("-12.5 TRX") } && rows().any { it.contains("+3 TRX") }
        }

        // The history's action filter (none chosen) as the filter screen leaves it: "received" chosen.
        val filters = tab!!.presentationModel.activityFilterInteractor
        val action = tab!!.presentationModel.filterCallback()
        val chosen = FilterActionParameterData(action.parameterName, ArrayList(action.parameters.map { FilterDataList(it.item, it.item == FilterType.RECEIVE) }))
        filters.walletSubject.accept(Optional(chosen))
        filters.publishTotalCount()

        waitFor { rows().none { it.contains("-12.5 TRX") } }
        assertEquals(false, rows().any { it.contains("-12.5 TRX") })
        assertEquals(true, rows().any { it.contains("+3 TRX") })
    }
}
