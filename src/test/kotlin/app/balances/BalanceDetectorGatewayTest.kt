package app.balances

import app.coin.keys.CoinPublicKeys
import app.network.NetworkModule
import backend.WalletsNode
import io.noone.androidwallet.App
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import wallet.api.WalletApi

/** The detected balances are the signed-in account's valid balances of stored assets: other accounts', unparsable and unknown ones are left out. */
@RunWith(RobolectricTestRunner::class)
class BalanceDetectorGatewayTest {
    private val backend = WalletsNode()

    @get:Rule
    val servers = StandInServers("wallets" to backend)

    @Test
    fun onlyTheAccountsValidBalancesOfStoredAssetsAreDetected() {
        val db = SignedInAccount.signIn()
        // Only doge is stored, so the key funded with pepe has no asset to match.
        runBlocking(Dispatchers.IO) { db.assetDao.insertAll(arrayListOf(coinRow("doge", "Dogecoin", "DOGE", 8, "DOGE"))) }
        val account = runBlocking(Dispatchers.IO) { db.credentialDao.getIdCredential() }
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(WalletApi::class.java)
        val detector = BalanceDetectorGateway(api, db.credentialDao, App.appComponent.assetsGatewayProvider.get())
        fun keys(vararg key: String) = CoinPublicKeys(arrayListOf(CoinPublicKeys.CoinKeyEntry(key.toList(), emptyList(), "doge-id")))
        // Registers dgub-other under a different account id (account + 1), so its funds belong to
        // another account.
        api.updatePublicKeys("u-1", account + 1, keys("dgub-other")).blockingGet()
        backend.fund("dgub-other", "doge", "500000000", "0.5")
        // "1e" is not a parsable amount, so this balance must be dropped.
        backend.fund("dgub-bad", "doge", "1e", "0.1")
        backend.fund("dgub-unknown", "pepe", "100", "0.1")
        backend.fund("dgub-mine", "doge", "250000000", "0.25")

        detector.submit(listOf(app.wallet10.WalletAddressData.ChainsXpub("doge-id", listOf("dgub-bad", "dgub-unknown", "dgub-mine"))))
            .subscribeOn(Schedulers.io()).blockingAwait()

        val found = detector.config.blockingFirst().single()
        // 250000000 at the asset's 8 decimals is 2.5; the fiat value is the one funded, 0.25.
        assertEquals(listOf("doge", "2.5", "0.25", account), listOf(found.asset.identifier, found.balance, found.fiatBalance, found.accountId))
    }
}
