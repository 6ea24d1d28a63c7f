/*
 * Verifies the public-key entries that AssetFeeMapper builds from the main screen model's
 * GatewayBundle. The test writes a credential row directly, stores twelve coin rows of different
 * families, loads them through the bundle's assets gateway, and applies the mapper. Each entry is
 * matched back to its asset by comparing the asset's toCellBytes with the entry's wallet id.
 * Bitcoin-like coins must then carry two distinct keys, Cardano one key beginning "xpub1", and the
 * six others exactly the address their own gateway returns.
 */
package app.wallet.balance

import app.di2.navigationViewModel
import app.wallet10.WalletAddressData
import db.Seed
import db.UserProfile
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.coinRow
import java.math.BigDecimal

/**
 * The public keys the main screen's model posts (AssetFeeMapper over its GatewayBundle): each stored coin gets one entry under its
 * identificator; Bitcoin-like families post their receive and change branch keys, Cardano its account key, the others the address their
 * own chain's gateway gives.
 */
@RunWith(RobolectricTestRunner::class)
class PublicKeysOfEveryFamilyTest {
    /**
     * Each coin uses its id as both id and name, the upper-cased id as symbol, and 8 decimals.
     */
    private fun coin(id: String, family: String, sorting: Int) =
        coinRow(id, id, id.uppercase(), 8, family, sorting = sorting)

    @Test
    fun eachCoinIsPostedWithTheKeysOfItsOwnChain() {
        val db = SignedInAccount.openDatabase()
        // blockingAwait on the io scheduler makes sure the credential exists before any gateway
        // below reads it.
        db.credentialDao.insertCredential(UserProfile(profileEmail = "ann@example.org", seed = Seed(byteArrayOf(1)),
            mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about", alias = "Main",
            userId = "u-1", pin = "1234", latestBalance = "0", balanceChangePercent = BigDecimal.ZERO)).subscribeOn(Schedulers.io()).blockingAwait()
        // Pairs of asset id and family string; each pair's index in this list becomes its sorting,
        // so "btc" is 0 and "ada" is 11.
        val families = listOf("btc" to "btc", "btc_segwit" to "BTC_SEGWIT", "bch" to "bch", "doge" to "doge", "ltc" to "ltc",
            "xdc" to "xdc", "eth" to "EVM", "trx" to "trx", "sol" to "sol", "xrp" to "xrp", "ton" to "ton", "ada" to "ada")
        runBlocking(Dispatchers.IO) { db.assetDao.insertAll(ArrayList(families.mapIndexed { i, (id, family) -> coin(id, family, i) })) }
        val root = App.appComponent
        // The bundle is taken from the main screen's model, so the mapper sees the same gateways
        // the screen uses.
        val bundle = root.navigationViewModel().gatewayBundle
        val assets = bundle.assetsGateway.loadAssets().subscribeOn(Schedulers.io()).blockingGet()

        @Suppress("UNCHECKED_CAST")
        val entries = (AssetFeeMapper(bundle).apply(assets) as Single<List<WalletAddressData>>).subscribeOn(Schedulers.io()).blockingGet()

        // single fails unless exactly one asset's cell bytes equal the entry's wallet id;
        // associateBy keeps the last entry for a repeated identifier, which the key-set check
        // below would then expose as a missing one.
        val byAsset = entries.associateBy { entry -> assets.single { it.toCellBytes() == entry.walletId() }.identifier }
        assertEquals(families.map { it.first }.toSet(), byAsset.keys)
        // The five Bitcoin-like families must each post exactly two keys, and the two must differ.
        for (id in listOf("btc", "btc_segwit", "bch", "doge", "ltc")) {
            val keys = (byAsset.getValue(id) as WalletAddressData.ChainsXpub).data
            assertEquals(2, keys.size)
            assertNotEquals(keys[0], keys[1])
        }
        val cardano = (byAsset.getValue("ada") as WalletAddressData.ChainsXpub).data
        // Comparing with listOf(true) checks both that Cardano posts exactly one key and that it
        // starts with "xpub1".
        assertEquals(listOf(true), cardano.map { it.startsWith("xpub1") })
        // The expected addresses are asked from each chain's own gateway on the IO dispatcher.
        val addresses = runBlocking(Dispatchers.IO) {
            mapOf("xdc" to root.renleLixGatewayProvider.get().getXdcAddress(), "eth" to root.evmGatewayProvider.get().getAddress(),
                "trx" to root.tronGatewayProvider.get().getAddress(), "sol" to root.solanaGatewayProvider.get().getAddress(),
                "xrp" to root.rippleGatewayProvider.get().getAddress(), "ton" to root.tonGatewayProvider.get().getAddress())
        }
        // Casting to Address2 fails for any of these six coins that posts keys instead of an
        // address.
        assertEquals(addresses, addresses.keys.associateWith { (byAsset.getValue(it) as WalletAddressData.Address2).data })
    }

    /**
     * The when has no else branch, so it compiles only while ChainsXpub and Address2 cover every
     * WalletAddressData case.
     */
    private fun WalletAddressData.walletId() = when (this) {
        is WalletAddressData.ChainsXpub -> walletId
        is WalletAddressData.Address2 -> walletId
    }
}
