package chains.start

import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet.state.WalletSyncState
import backend.RatesNode
import db.DbAsset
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
 * An ERC-20 token from the program's start: the root's sync syncs the token beside its chain's coin (each is a wallet
 * of its own), so both show their node balances. The backend's asset catalog is left out (its stand-in lists no EVM
 * chain of a token, and the stored token shows only with its chain).
 */
@RunWith(RobolectricTestRunner::class)
class Erc20RootSyncTest {
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates)

    @Test
    fun theRootsSyncGivesATokenAndItsChainsCoinTheirNodesBalances() = runBlocking(Dispatchers.IO) {
        val contract = "0x" + "77".repeat(20)
        SignedInAccount.signIn(ByteArray(64) { 3 }).assetDao.insertAll(arrayListOf(
            DbAsset(1, "eth", "Ethereum", "ETH", 18, "", "evm", "coin", null, null, 0, false, 1, "ethereum", null, null, "ETH", "Ethereum", "", "active", "ethereum", null),
            DbAsset(1, "usdt", "Tether", "USDT", 6, contract, "evm", "token", null, null, 0, false, 1, "Ethereum", null, null, "ETH", "Ethereum", "eth", "active", "evm", null)))
        rates.setPrice("eth", "ETH", BigDecimal("2000"), BigDecimal.ZERO)
        rates.setPrice("usdt", "USDT", BigDecimal.ONE, BigDecimal.ZERO)
        val root = App.appComponent
        val evm = root.evmGatewayProvider.get()
        val eth = EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyName = "ETH")
        evm.addWallet(eth)
        evm.addToken(EvmErc20Token(contractAddress = contract, name = "Tether", shortName = "USDT", assetId = "usdt", decimals = 6,
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyShortName = "ETH", familyFullName = "Ethereum", parentWalletId = eth.serialize()))
        val me = evm.getAddress()
        servers.backend.evm.fund(me, BigInteger.TEN.pow(16))
        servers.backend.evm.fundToken(contract, 6, me, BigInteger.valueOf(12_500_000))
        val repository = root.walletsRepositoryProvider.get()

        repository.syncWallets(repository.observeAllWallets().timeout(10, TimeUnit.SECONDS).blockingFirst(), null)
        root.dataStoreProvider.get().observeSyncState().filter { it is WalletSyncState.Complete }.timeout(30, TimeUnit.SECONDS).blockingFirst()

        val balances = repository.observeAllWallets().timeout(10, TimeUnit.SECONDS).blockingFirst()
            .associate { it.shortName to it.balance.stripTrailingZeros().toPlainString() }
        assertEquals(mapOf("ETH" to "0.01", "USDT" to "12.5"), balances)
    }
}
