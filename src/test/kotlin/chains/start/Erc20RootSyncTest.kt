/*
 * Stores an ETH coin and a USDT token in the backend's asset catalog, loads that catalog into the
 * app, and adds both as EVM wallets linked through the token's parentWalletId. The node is funded
 * with native coin and a token balance for the wallet's address. The root's sync then runs over
 * every wallet, and the test waits for the data store's Complete state before reading each balance
 * by short name.
 */
package chains.start

import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet.state.WalletSyncState
import backend.AssetsNode
import backend.RatesNode
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.TimeUnit

/**
 * An ERC-20 token from the program's start: after the backend's asset catalog is stored, the root's sync loads the
 * catalog again (the token's row names its EVM chain, which the token list needs) and syncs the token beside its
 * chain's coin (each is a wallet of its own), so both show their node balances.
 */
@RunWith(RobolectricTestRunner::class)
class Erc20RootSyncTest {
    private val rates = RatesNode()
    private val catalog = AssetsNode()

    @get:Rule
    val servers = StandInServers("rates" to rates, "assets" to catalog)

    @Test
    fun theRootsSyncGivesATokenAndItsChainsCoinTheirNodesBalances() = runBlocking(Dispatchers.IO) {
        // An address made of 20 repeated bytes, used both in the catalog entry and for the node's
        // token balance, so the two must stay equal.
        val contract = "0x" + "77".repeat(20)
        // The coin entry has an empty contract; the token entry below differs in its contract,
        // decimals 6 and "token" kind, on the same chain 1.
        catalog.putEvmAsset("eth", "Ethereum", "ETH", 18, "", "eth", "coin", 1, "eth", "Ethereum", "ETH")
        catalog.putEvmAsset("usdt", "Tether", "USDT", 6, contract, "eth", "token", 1, "eth", "Ethereum", "ETH")
        SignedInAccount.signIn(ByteArray(64) { 3 })
        rates.setPrice("eth", "ETH", BigDecimal("2000"), BigDecimal.ZERO)
        rates.setPrice("usdt", "USDT", BigDecimal.ONE, BigDecimal.ZERO)
        val root = App.appComponent
        // Fetches page 1, up to 50 entries, from the catalog node and saves it, so the app holds
        // both entries before any wallet is added.
        root.assetsGatewayProvider.get().let { it.saveAssets(it.fetchPage(1, 50)) }
        val evm = root.evmGatewayProvider.get()
        val eth = EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyName = "ETH")
        evm.addWallet(eth)
        // parentWalletId is the ETH wallet's serialized id, which links the token to that coin
        // wallet.
        evm.addToken(EvmErc20Token(contractAddress = contract, name = "Tether", shortName = "USDT", assetId = "usdt", decimals = 6,
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyShortName = "ETH", familyFullName = "Ethereum", parentWalletId = eth.serialize()))
        val me = evm.getAddress()
        // 10^16 wei at 18 decimals is 0.01 ETH.
        servers.backend.evm.fund(me, BigInteger.TEN.pow(16))
        // 12_500_000 at 6 decimals is 12.5 USDT.
        servers.backend.evm.fundToken(contract, 6, me, BigInteger.valueOf(12_500_000))
        val repository = root.walletsRepositoryProvider.get()

        repository.syncWallets(repository.observeAllWallets().timeout(10, TimeUnit.SECONDS).blockingFirst(), null)
        // The state value is ignored; this only blocks until the run reports Complete, or fails
        // after 30 seconds.
        root.dataStoreProvider.get().observeSyncState().filter { it is WalletSyncState.Complete }.timeout(30, TimeUnit.SECONDS).blockingFirst()

        val balances = repository.observeAllWallets().timeout(10, TimeUnit.SECONDS).blockingFirst()
            .associate { it.shortName to it.balance.stripTrailingZeros().toPlainString() }
        // Exactly two entries are expected, so the token is listed as a wallet of its own beside
        // its coin.
        assertEquals(mapOf("ETH" to "0.01", "USDT" to "12.5"), balances)
    }
}
