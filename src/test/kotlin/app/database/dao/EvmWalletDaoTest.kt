/*
 * Checks that an EVM wallet row is stored and then updated in place through the EVM wallet DAO.
 * The wallet helper builds rows that share every key field and differ only in balance and status.
 * A single row must come back from observeByChain, carrying the second row's values.
 */
package app.database.dao

import app.wallet.model.WalletAddress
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
class EvmWalletDaoTest {
    private val db = App.appComponent.appDatabaseProvider.get()
    private val dao = db.evmWalletDao

    /**
     * Every call yields the same walletId, assetId and address, so the second row describes the
     * same wallet as the first.
     */
    private fun wallet(balance: Long, sorting: Int) = WalletAddress(
        index = 1, address = "0xabc", balance = BigInteger.valueOf(balance), decimals = 18, blockHeight = BigInteger.TEN,
        name = "Ethereum", shortName = "ETH", alias = "main", status = sorting, createdAt = 1_700_000_000L,
        walletId = "eth-1", assetId = "ethereum", updatedAt = 1L,
    )

    @Test
    fun aWalletIsStoredWithItsWalletsRowAndUpdatedInPlace() = runBlocking(Dispatchers.IO) {
        db.insertCredentialRow()
        dao.insertWallet(wallet(100, sorting = 3))
        dao.updateWallet(wallet(250, sorting = 5))

        // single() fails if the update added a second row instead of replacing the first.
        val stored = dao.observeByChain(1, 1L).first().single()
        assertEquals(BigInteger.valueOf(250), stored.balance)
        assertEquals(5, stored.status)
        // Both rows carry updatedAt 1L, so this checks that the stored value is the one passed in.
        assertEquals(1L, stored.updatedAt)
        assertEquals(listOf("ethereum"), dao.observeSummaries().blockingFirst())
    }
}
