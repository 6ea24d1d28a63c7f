/*
 * Exercises the wallet DAO on the app database: three asset-wallet rows are inserted and three
 * more DAO calls follow. The assertions then require that only wallet w1 is left, now under
 * litecoin, both in the full row list and in the asset-id summaries.
 */
package app.coinrate

import app.testing.insertCredentialRow
import db.AssetWalletKey
import io.noone.androidwallet.App
import io.noone.androidwallet.AndroidKeyStoreStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletDaoTest {
    /**
     * Kotlin runs init blocks and property initializers in source order, so install() runs before
     * the database is fetched on the next property.
     */
    init { AndroidKeyStoreStandIn.install() }

    private val db = App.appComponent.appDatabaseProvider.get()

    @Test
    fun walletRowsAreAddedMovedToAnotherAssetAndDeletedByAssetOrWalletId() = runBlocking(Dispatchers.IO) {
        db.insertCredentialRow()
        val dao = db.walletDao
        dao.insertRows(arrayListOf(AssetWalletKey(1, "bitcoin", "w1"), AssetWalletKey(1, "ethereum", "w2"), AssetWalletKey(1, "tron", "w3")))
        // Together with the next two calls, the final assertions expect w1 moved to litecoin, the
        // ethereum row (w2) dropped and the w3 row dropped.
        dao.removeEntry("w1", "litecoin")
        dao.observeByIds(listOf("ethereum")).blockingAwait()
        dao.findByKey("w3")

        // The emitted list is cast unchecked, so each element is cast to AssetWalletKey when it is
        // read below.
        val rows = dao.observeAll().blockingFirst() as List<*>
        assertEquals(listOf("w1" to "litecoin"), rows.map { (it as AssetWalletKey).walletId to it.assetId })
        assertEquals(listOf("litecoin"), dao.observeSummaries().blockingFirst())
    }
}
