/*
 * Exercises the root's sync manager across Bitcoin, Litecoin, Bitcoin Cash, XDC and EVM wallets
 * against the node, rates and wallets servers held by the StandInServers rule. The first test runs
 * a full sync and checks that each Bitcoin-like wallet's first receive addresses are posted to the
 * wallets server. The second makes that server refuse every call and checks that the Complete
 * state's errorRequest keeps the address step. The third requests five wallets at once and checks
 * each node balance, the EVM coin history and every price. Each test signs in with the same seed,
 * adds wallets through their gateways, then blocks on observeSyncState until Complete before
 * reading the stores.
 */
package app.wallet.sync

import address.AddressType
import app.bch.BchWallet
import app.asset4.CoinType
import app.bitcoin.LtcWallet
import app.bitcoin.gateway.BitcoinDataGateway
import app.transaction3.EvmWallet
import app.wallet.state.Requests
import app.wallet.state.WalletSyncState
import app.wallet11.XdcWallet
import backend.RatesNode
import backend.WalletsNode
import db.DbAsset
import evmnode.EvmNode
import wallet.bitcoin2.BtcWallet
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import proxy.ProxyServer
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.TimeUnit

/**
 * The root's sync manager syncs Bitcoin, Litecoin, Bitcoin Cash, XDC and EVM wallets (and each coin's price, the EVM account's coin history)
 * through the gateways the root builds.
 */
@RunWith(RobolectricTestRunner::class)
class ChainWalletSyncersTest {
    /**
     * Each byte is seven times its index, cut to a byte, so every run derives the same addresses.
     */
    private val seed = ByteArray(64) { (it * 7).toByte() }
    private val rates = RatesNode()
    /**
     * The wallets server is kept so the first test can read back the address lists that were
     * posted to it.
     */
    private val wallets = WalletsNode()

    @get:Rule
    val servers = StandInServers("rates" to rates, "wallets" to wallets)

    @Test
    fun theStartsSyncPostsTheAddressListsOfTheBitcoinFamilyWallets() = runBlocking(Dispatchers.IO) {
        SignedInAccount.signIn(seed).assetDao.insertAll(arrayListOf(coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT")))
        val root = App.appComponent
        root.bitcoinGatewayProvider.get().addToWallet(BtcWallet(addressType = AddressType.P2WPKH, sorting = 0, assetId = "btc_segwit",
            description = "", family = CoinType.BTC_SEGWIT))
        root.litecoinGatewayProvider.get().addToWallet(LtcWallet(assetId = "ltc", shortName = "LTC", addressType = AddressType.P2WPKH))

        val sync = root.dataStoreProvider.get()
        // sync() runs the whole sync without a targeted request, which includes posting the
        // address lists.
        sync.sync()
        // Waits for Complete so the posted lists are in place before they are read.
        sync.observeSyncState().filter { it is WalletSyncState.Complete }.timeout(20, TimeUnit.SECONDS).blockingFirst()

        // Each coin's list: its first 21 receive addresses (none used yet), under the signed-in wallet's id.
        val first = servers.backend.btc.p2wpkhAddress(Chain.childAt(Chain.fromSeed(seed, "84'/0'/0'").child(AddressChain.RECEIVE), 0).hash)
        val btcList = wallets.btcLikeAddresses("u-1", "btc_segwit")
        // Both the Bitcoin and the Litecoin list must hold 21 entries, and the Bitcoin list must
        // include the derived first address.
        assertEquals(listOf(21, true, 21), listOf(btcList.size, first in btcList, wallets.btcLikeAddresses("u-1", "ltc").size))
    }

    @Test
    fun aRefusedPostFailsTheKindAndTheRunAsksForItAgain() = runBlocking(Dispatchers.IO) {
        SignedInAccount.signIn(seed)
        val root = App.appComponent
        root.litecoinGatewayProvider.get().addToWallet(LtcWallet(assetId = "ltc", shortName = "LTC", addressType = AddressType.P2WPKH))
        // Every call to the wallets server now fails with HTTP 503.
        servers.backend.register("wallets", ProxyServer.Module { _, _, _, _ -> throw ProxyServer.HttpError(503, ProxyServer.error("down")) })

        val sync = root.dataStoreProvider.get()
        // Only the address-posting step is requested, so a failure can come only from that step.
        sync.requestSync(Requests.WalletRequest(Requests().also { it.atpAddresses = true }))
        val end = sync.observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(20, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete

        // The failed step comes back flagged in errorRequest, which is what the test name calls
        // asking for it again.
        assertEquals(true, end.errorRequest?.requests?.atpAddresses)
    }

    @Test
    fun aSyncRequestStoresEachWalletsNodeBalance() = runBlocking(Dispatchers.IO) {
        SignedInAccount.signIn(seed)
        val root = App.appComponent
        val bch = BchWallet(assetId = "bch", addressType = AddressType.P2PKH)
        // The XDC wallet takes the gateway's own address, so the node funding below reaches it.
        val xdc = XdcWallet(assetId = "xdc", address = root.renleLixGatewayProvider.get().getXdcAddress())
        val eth = EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
            lightIconUrl = "", darkIconUrl = "", chainId = 1)
        root.bitcoinCashGatewayProvider.get().addToWallet(bch)
        val btc = BtcWallet(addressType = AddressType.P2WPKH, sorting = 0, assetId = "btc_segwit", description = "", family = CoinType.BTC_SEGWIT)
        val ltc = LtcWallet(assetId = "ltc", shortName = "LTC", addressType = AddressType.P2WPKH)
        root.bitcoinGatewayProvider.get().addToWallet(btc)
        root.litecoinGatewayProvider.get().addToWallet(ltc)
        // Each Bitcoin-like wallet is funded at its first receive address: path 84'/0'/0' for
        // Bitcoin here, then 84'/2'/0' for Litecoin and 44'/145'/0' for Bitcoin Cash.
        servers.backend.btc.fund(servers.backend.btc.p2wpkhAddress(Chain.childAt(Chain.fromSeed(seed, "84'/0'/0'").child(AddressChain.RECEIVE), 0).hash), 60_000)
        servers.backend.ltc.fund(servers.backend.ltc.p2wpkhAddress(Chain.childAt(Chain.fromSeed(seed, "84'/2'/0'").child(AddressChain.RECEIVE), 0).hash), 700_000)
        root.renleLixGatewayProvider.get().insertWallet(xdc)
        root.evmGatewayProvider.get().addWallet(eth)
        servers.backend.bch.fund(servers.backend.bch.p2pkhAddress(Chain.childAt(Chain.fromSeed(seed, "44'/145'/0'").child(AddressChain.RECEIVE), 0).hash), 250_000)
        // The node is given the gateway's XDC address with its "xdc" prefix replaced by "0x", and
        // funded with 7.
        servers.backend.xdc.fund("0x" + root.renleLixGatewayProvider.get().getXdcAddress().removePrefix("xdc"), BigInteger.valueOf(7))
        // The EVM account's coins arrive in a payment from another account, which the sync also stores as its history.
        val db = root.appDatabaseProvider.get()
        // An "eth" coin row is stored before the sync, next to the EVM wallet with asset id "eth".
        db.assetDao.insertAll(arrayListOf(DbAsset(1, "eth", "Ethereum", "ETH", 18, "", "evm", "coin", null, null, 0, false, 1, "Ethereum",
            null, null, "ETH", "Ethereum", "", "active", "ethereum", null)))
        // The sender's key comes from the fixed private key 55 555, so its address is the same on
        // every run.
        val sender = Credentials.create(ECKeyPair.create(BigInteger.valueOf(55_555)))
        // The sender gets 10^18 base units, enough to pay the gas on the transfer below.
        servers.backend.evm.fund(sender.address, BigInteger.TEN.pow(18))
        // Signs a transfer of 9 base units to the wallet's EVM address, with nonce 0 and chain id
        // 1; the broadcast's returned hash must later be the wallet's only coin transaction, and 9
        // must be its balance.
        val payment = servers.backend.evm.broadcast(Numeric.toHexString(TransactionEncoder.signMessage(RawTransaction.createEtherTransaction(
            BigInteger.ZERO, EvmNode.GAS_PRICE, EvmNode.NATIVE_GAS, root.evmGatewayProvider.get().getAddress(), BigInteger.valueOf(9)), 1L, sender)))
        // Prices are set by asset id and symbol, and are read back below by symbol.
        rates.setPrice("eth", "ETH", BigDecimal("3000"), BigDecimal.ZERO)
        rates.setPrice("xdc", "XDC", BigDecimal("0.05"), BigDecimal.ZERO)
        rates.setPrice("bch", "BCH", BigDecimal("400"), BigDecimal.ZERO)
        rates.setPrice("btc_segwit", "BTC", BigDecimal("60000"), BigDecimal.ZERO)
        rates.setPrice("ltc", "LTC", BigDecimal("80"), BigDecimal.ZERO)

        val sync = root.dataStoreProvider.get()
        // All five wallets are synced in one request, so a single Complete state covers them all.
        sync.requestSync(Requests.WalletRequest(Requests().also { it.setWallets(listOf(btc, ltc, bch, xdc, eth), true) }))
        val end = sync.observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(20, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete

        // A null errorRequest means none of the five syncs, and none of the price or history
        // steps, failed.
        assertNull(end.errorRequest)
        // Bitcoin is read through BitcoinDataGateway's wallet store, while the other chains are
        // read through their observeWallets streams.
        assertEquals(BigInteger.valueOf(60_000), (root.bitcoinGatewayProvider.get() as BitcoinDataGateway).walletStore.getAll().first().single().availableBalance)
        assertEquals(BigInteger.valueOf(700_000), root.litecoinGatewayProvider.get().observeWallets().first().single().availableBalance)
        assertEquals(BigInteger.valueOf(250_000), root.bitcoinCashGatewayProvider.get().observeWallets().first().single().availableBalance)
        assertEquals(BigInteger.valueOf(7), root.renleLixGatewayProvider.get().observeWallets().first().single().availableBalance)
        assertEquals(BigInteger.valueOf(9), root.evmGatewayProvider.get().observeWallets().first().single().availableBalance)
        // The stored history must hold exactly the one incoming payment, matched by its hash.
        assertEquals(listOf(payment), root.evmGatewayProvider.get().observeCoinTransactions().first().map { it.hash })
        val prices = root.appDatabaseProvider.get().coinUsdRateDao
        // compareTo ignores scale, so a stored price that differs from the one set only in
        // trailing zeros still matches.
        assertEquals(0, BigDecimal("3000").compareTo(prices.loadCoinPrice("ETH").single().price))
        assertEquals(0, BigDecimal("0.05").compareTo(prices.loadCoinPrice("XDC").single().price))
        assertEquals(0, BigDecimal("400").compareTo(prices.loadCoinPrice("BCH").single().price))
        assertEquals(0, BigDecimal("60000").compareTo(prices.loadCoinPrice("BTC").single().price))
        assertEquals(0, BigDecimal("80").compareTo(prices.loadCoinPrice("LTC").single().price))
    }
}
