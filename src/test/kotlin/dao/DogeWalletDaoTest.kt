/*
 * Stores a Dogecoin wallet through its DAO twice, first with upsertWallet and then with
 * replaceWallet, both with the same walletId. It checks that one row remains, holding the later
 * balance, and that the summaries list its asset id.
 */
package dao

import app.doge.entity.DbDogeWalletEntity
import app.testing.insertCredentialRow
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class DogeWalletDaoTest {
    init { AndroidKeyStoreStandIn.install() }

    private val db = App.appComponent.appDatabaseProvider.get()
    private val dao = db.dogeWalletDao

    /**
     * Only the balance varies, so both writes target the same walletId.
     */
    private fun wallet(balance: Long) = DbDogeWalletEntity(
        credentialId = 1, name = "Dogecoin", shortName = "DOGE", balance = BigInteger.valueOf(balance), sorting = 2,
        description = "main", walletId = "doge-1", assetId = "dogecoin",
    )

    @Test
    fun aWalletIsStoredWithItsWalletsRowAndUpdatedInPlace() = runBlocking(Dispatchers.IO) {
        // The credential row goes in first; the wallet rows carry credentialId 1.
        db.insertCredentialRow()
        dao.upsertWallet(wallet(100))
        dao.replaceWallet(wallet(250))

        // single fails if the replace left a second row.
        val stored = dao.getWalletsOnce().single()
        assertEquals(BigInteger.valueOf(250), stored.balance)
        assertEquals("doge-1", stored.walletId)
        assertEquals(listOf("dogecoin"), dao.observeSummaries().blockingFirst())
    }
}
