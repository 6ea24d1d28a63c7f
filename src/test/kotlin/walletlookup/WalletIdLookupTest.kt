package walletlookup

import app.transactions2.TronWallet
import db.DbAsset
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.signInWithTronWallet

/**
 * The wallet provider's rules for a wallet id (the wallet screens' lookups): a token's id names the token by its scheme
 * block, and as a parent lookup its chain's wallet; an id of another version is refused.
 */
@RunWith(RobolectricTestRunner::class)
class WalletIdLookupTest {

    @Test
    fun aTokensIdFindsTheTokenOrItsChainsWalletAndAnIdOfAnotherVersionIsRefused() {
        val tron = signInWithTronWallet()
        val usdt = DbAsset(1, "usdt", "Tether", "USDT", 6, "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "trx", "token", null, null, 1, false,
            null, null, null, null, null, null, "trx", "active", "Tron", null)
        val provider = App.appComponent.getMarketDao()
        runBlocking(Dispatchers.IO) {
            tron.db.assetDao.insertAll(arrayListOf(usdt))
            val token = App.appComponent.tronGatewayProvider.get().createTokens(listOf(AppStorage.toAsset(usdt) to 1)).single()
            assertEquals(token.id, provider.loadWalletAddressById(token.id).id)
            assertEquals(listOf(true, tron.walletId), provider.loadWalletById(token.id).let { listOf(it is TronWallet, it.id) })
            assertEquals(tron.walletId, provider.loadWalletById(tron.walletId).id)
            val refused = runCatching { provider.loadWalletById("02" + tron.walletId.drop(2)) }.exceptionOrNull()
            assertEquals(IllegalArgumentException::class.java, refused?.javaClass)
        }
    }
}
