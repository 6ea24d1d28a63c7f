/*
 * Drives the Litecoin wallet and transaction DAOs directly on the app's database, with no UI. Each
 * test inserts a credential row before any wallet, then writes through the DAO and reads back
 * through its observe and find methods. All work runs in runBlocking on Dispatchers.IO, off the
 * Robolectric main thread. Both helpers build rows for wallet id 1 and "ltc-1", so the
 * transactions belong to the stored wallet.
 */
package data.dao

import app.db.ltc.DbLtcTransactionEntity
import app.db.ltc.DbLtcWalletEntity
import app.testing.insertCredentialRow
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class LitecoinDaoTest {
    /**
     * The database comes from the app's own component, the same one the app uses.
     */
    private val db = App.appComponent.appDatabaseProvider.get()

    /**
     * Every call builds wallet id 1 with the same values except balance. Calling update then
     * replaces the stored row instead of adding a second one.
     */
    private fun wallet(balance: Long) = DbLtcWalletEntity(
        1, "P2WPKH", 8, "Litecoin", "LTC", "main", BigInteger.ZERO, BigInteger.valueOf(balance), 3, 0L, 0, 0, "segwit",
        "ltc-1", "litecoin",
    )

    /**
     * Each transaction points at wallet 1 and "ltc-1"; only its hash and value vary.
     */
    private fun tx(hash: String, value: Long) = DbLtcTransactionEntity(
        hash, 1, "P2WPKH", BigInteger.valueOf(value), 1000L, "from", "to", BigInteger.ONE, BigInteger.TWO, 0, "ltc-1",
    )

    @Test
    fun aWalletIsStoredWithItsWalletsRowUpdatedAndGivenItsAddressIndexes() = runBlocking(Dispatchers.IO) {
        db.insertCredentialRow()
        val dao = db.litecoinWalletDao
        dao.insert(wallet(100))
        dao.update(wallet(250))
        // The checks below show how this call's numbers are stored: 7 is read back as outIndex and
        // 2 as inIndex.
        dao.updateStatus(1, 7, 2, "P2WPKH")

        // single() fails if the insert and update left more than one wallet row.
        val stored = dao.observeAll2().first().single()
        assertEquals(BigInteger.valueOf(250), stored.balance)
        assertEquals(7, stored.outIndex)
        assertEquals(2, stored.inIndex)
        // observeSummaries is an Rx source, read with blockingFirst. It yields "litecoin", the
        // wallet's last constructor value.
        assertEquals(listOf("litecoin"), dao.observeSummaries().blockingFirst())
    }

    @Test
    fun transactionsAreStoredAndZeroValueRowsLeftOutOfTheHistory() = runBlocking(Dispatchers.IO) {
        db.insertCredentialRow()
        db.litecoinWalletDao.insert(wallet(100))
        val dao = db.litecoinTransactionDao
        // b2 has value 0, the row the history must leave out.
        dao.insertAll(arrayListOf(tx("a1", 5), tx("b2", 0)))

        // observeAll drops the zero-value b2, while the a1 row comes back.
        assertEquals(listOf("a1"), dao.observeAll().first().map { it.transactionHash })
        // findByHash's result is cast to a list and filtered by type, so only the row's value is
        // relied on.
        assertEquals(BigInteger.valueOf(5), (dao.findByHash("a1") as List<*>).filterIsInstance<DbLtcTransactionEntity>().single().value)
    }
}
