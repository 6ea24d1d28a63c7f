/*
 * Implements EvmGateway for EVM chains by joining the local DAOs, the remote API clients and the
 * seed store into wallet, token and transaction data. Most reads are Flows built with combine over
 * DAO flows and the fiat flow, moved to Dispatchers.IO. Suspend getters take the first emission of
 * those flows. Writes and network calls hand their arguments to task objects run under withContext
 * on the IO dispatcher. Two TokenBalanceLookup instances keyed by asset id hold block heights and
 * mapped transactions, and the second reads the first. The wallet address is derived from the
 * stored seed under accessMutex and kept in cachedAddress until logout clears it along with both
 * lookups.
 */
package evm

import app.api.evm.EvmProxyApi
import app.api.evm.EvmTokenApi
import app.data.state.TokenBalanceLookup
import coins.CoinKind
import coins.TransferMode
import app.coinrate.AssetDao
import app.database.dao.DefiExchangeDao
import dao.Erc20TransferDao
import app.database.dao.EvmERC20TokenDao
import app.database.dao.EvmInternalTransactionDao
import dao.EvmTransactionDao
import app.database.dao.EvmWalletDao
import app.transaction3.EvmErc20Token
import app.asset4.CoinType
import domain.EvmGateway
import domain.EvmTransaction
import app.transaction3.EvmWallet
import fiatgateway.FiatCurrencyGateway
import blockexplorer.HdWallet
import bits.HexCodec
import hexnum.HexNumber
import items.TransactionItem
import app.coinrate.CoinPriceDao
import local.SeedStorage
import app.mapping.AssetMapper
import mapper.DefiExchangeMapper
import mapper.Erc20TransferMapper
import mapper.EvmTransactionMapper
import mapper.InternalTransactionMapper
import app.mapping.ModelFactory
import mapper.TokenMapper
import network.RpcClient
import numeric.Numbers
import optional.Maybe
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import prefs.AppStorage
import theme.AssetColors
import app.transaction2.TransactionMapper
import transactions.TransactionParser
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Every constructor parameter except assetMapper is a public property, so the tasks and
 * TransactionHistoryFlow, which are given this gateway, can reach them.
 */
class EvmDataGateway(
    val proxyApi: EvmProxyApi,
    val walletDao: EvmWalletDao,
    val tokenDao: EvmERC20TokenDao,
    val seedStorage: SeedStorage,
    val fiatSource: FiatCurrencyGateway,
    val coinPriceDao: CoinPriceDao,
    val modelFactory: ModelFactory,
    val transactionMapper: TransactionMapper,
    val transactionDao: EvmTransactionDao,
    assetMapper: AssetMapper,
    val rpcClient: RpcClient,
    val internalTransactionDao: EvmInternalTransactionDao,
    val internalTransactionMapper: InternalTransactionMapper,
    val evmTransactionMapper: EvmTransactionMapper,
    val tokenMapper: TokenMapper,
    val transactionParser: TransactionParser,
    val erc20TransferDao: Erc20TransferDao,
    val erc20TransferMapper: Erc20TransferMapper,
    val backupRpcClient: RpcClient,
    val defiExchangeMapper: DefiExchangeMapper,
    val defiExchangeDao: DefiExchangeDao,
    val preferences: AppStorage,
    val assetDao: AssetDao,
    val tokenApi: EvmTokenApi
) : EvmGateway {

    /**
     * Null until getAddress first derives the address, and reset to null by logout; it is read and
     * written only while holding accessMutex.
     */
    var cachedAddress: String? = null

    /** [transactionMapper] under the name the history flow ([TransactionHistoryFlow]) reads it. */
    override val coinMapper: TransactionMapper get() = transactionMapper

    /**
     * Loader for the block height of an asset id: it asks proxyApi for the block number and
     * converts the reply with HexNumber.toBigInteger. setActiveAddress removes one asset's entry
     * from its values, and logout clears all of them.
     */
    val blockHeightCache = TokenBalanceLookup<String, BigInteger> { assetId ->
        HexNumber.toBigInteger(proxyApi.getBlockNumber(assetId))
    }

    /**
     * Loader for an asset's transaction list, used by getTransactions. It gets the block height
     * through blockHeightCache, so both lookups share that value.
     */
    val evmTransactionsCache = TokenBalanceLookup<String, List<EvmTransaction>> { assetId ->
        val blockHeight = blockHeightCache.get(assetId)
        // Goes through getAddress, so the first load after logout derives the address from the
        // seed again.
        val address = getAddress()
        val fiat = fiatSource.getFiat()
        // Only the first price row is used; an asset with no price yields an empty Maybe rather
        // than failing.
        val price = Maybe(coinPriceDao.getPrices(assetId).firstOrNull())
        val asset = Maybe(assetDao.getAsset(assetId))
        val transactions = proxyApi.getTransactions(assetId, address)
        // Fiat, block height, price and address are all passed to the mapper together with the raw
        // transactions fetched for this address.
        transactionMapper.map(transactions, asset, fiat, blockHeight, price, address)
    }

    /**
     * Guards only cachedAddress; the lookups are not cleared under it.
     */
    val accessMutex = Mutex()

    /**
     * Returns the first asset of type "coin" for the wallet, or an empty Maybe when there is none.
     */
    suspend fun getCoinAsset(walletId: Long) =
        Maybe(assetDao.findAssets("coin", walletId, null).firstOrNull())

    /**
     * The IO work is done by SendTransactionTask, which receives every argument in the order
     * shown.
     */
    override suspend fun sendTransaction(
        walletId: Long,
        kind: CoinKind,
        address: String,
        recipient: String,
        data: String,
        amount: BigInteger,
        fee: String,
        memo: String
    ) = withContext(
        Dispatchers.IO,
        SendTransactionTask(this, walletId, kind, address, recipient, data, amount, fee, memo, null)
    )

    override suspend fun saveWallets(wallets: List<*>) {
        withContext(Dispatchers.IO, SaveWalletsTask(this, null, wallets))
    }

    override suspend fun updateBalance(wallet: EvmWallet, balance: BigInteger) {
        withContext(Dispatchers.IO, UpdateBalanceTask(this, balance, wallet, null))
    }

    override suspend fun getTransactions(wallet: EvmWallet): List<EvmTransaction> =
        evmTransactionsCache.get(wallet.assetId)

    override suspend fun saveTransactions(transactions: List<*>, walletId: Long?) {
        withContext(Dispatchers.IO, SaveTransactionsTask(this, null, walletId, transactions))
    }

    /**
     * A null walletId throws IllegalArgumentException before any IO work starts, unlike
     * saveTransactions, which passes a nullable id on.
     */
    override suspend fun saveInternalTransactions(transactions: List<*>, walletId: Long?) {
        requireNotNull(walletId)
        withContext(Dispatchers.IO, SaveInternalTransactionsTask(this, null, walletId, transactions))
    }

    /**
     * Returns one snapshot, which arrives only after walletDao, fiat and the asset/rate flows have
     * each emitted at least once.
     */
    override suspend fun getWallets(): List<EvmWallet> = observeWallets().first()

    /**
     * requireNotNull runs while the flow is being built, so a null walletId throws at call time,
     * not on collection; TokenWithFiatTransform merges each token emission with the current fiat.
     */
    override fun observeToken(walletId: Long?, contract: String) =
        combine(
            tokenDao.observeByContract(contract, requireNotNull(walletId)),
            fiatSource.observeFiat(),
            TokenWithFiatTransform(this, null)
        ).flowOn(Dispatchers.IO)

    override suspend fun findToken(walletId: Long, contract: String) =
        withContext(Dispatchers.IO, FindTokenTask(this, walletId, contract, null))

    override suspend fun deleteWallet(walletId: Long) =
        withContext(Dispatchers.IO, DeleteWalletTask(this, walletId, null))

    /**
     * combine re-emits whenever any of the four sources changes, once all four have produced a
     * first value; erc20TransferMapper.from builds the items from the latest values.
     */
    override fun observeErc20Transfers(walletId: Long?, assetId: String) =
        combine(
            erc20TransferDao.observeAll(),
            fiatSource.observeFiat(),
            coinPriceDao.observePrices(),
            assetDao.observeAssets(assetId, walletId),
            erc20TransferMapper::from
        ).flowOn(Dispatchers.IO)

    override suspend fun addToken(token: EvmErc20Token) =
        withContext(Dispatchers.IO, AddTokenTask(this, token, null))

    /**
     * Same combine pattern as observeErc20Transfers, but with the "coin" assets so that
     * defiExchangeMapper can price each exchange.
     */
    override fun observeDefiExchanges(assetId: String, walletId: Long?): Flow<List<TransactionItem>> =
        combine(
            defiExchangeDao.observeExchanges(assetId, walletId),
            fiatSource.observeFiat(),
            coinPriceDao.observePrices(),
            assetDao.observeAssetsByType("coin"),
            defiExchangeMapper::from
        ).flowOn(Dispatchers.IO)

    override suspend fun refreshWallets() =
        withContext(Dispatchers.IO, RefreshWalletsTask(this, null))

    override suspend fun saveTokens(tokens: List<*>) =
        withContext(Dispatchers.IO, SaveTokensTask(this, null, tokens))

    override suspend fun getTransactionDetails(hash: String, walletId: Long?) =
        withContext(Dispatchers.IO, TransactionDetailsTask(this, null, requireNotNull(walletId), hash))

    override suspend fun getTransactionHistory(walletId: Long?) =
        observeTransactionHistory(walletId).first()

    /**
     * Derives the address at most once per login: after that it returns cachedAddress.
     */
    override suspend fun getAddress(): String {
        var address: String? = null
        // Holding the lock during derivation means concurrent first callers wait, and later ones
        // see the stored value instead of deriving again.
        accessMutex.withLock {
            address = cachedAddress
            if (address == null) {
                // Uses the first stored seed entry; the cast throws ClassCastException if its
                // value is not a ByteArray.
                val seed = seedStorage.getSeeds().first().seed.value as ByteArray
                val root = HdWallet(seed)
                // web3j turns the private key into a public key, and Keys.getAddress gives the
                // address hex without a prefix; "0x" is added and toChecksumAddress applies EIP-55
                // mixed-case checksumming.
                address = Keys.toChecksumAddress(
                    "0x" + Keys.getAddress(Sign.publicKeyFromPrivate(Numbers.parseHex(privateKeyHex(root))))
                )
                cachedAddress = address
            }
        }
        // address is assigned inside the lock on both branches, so the non-null assertion holds.
        return address!!
    }

    /**
     * Clears both lookups and the stored address, so the next reads fetch block heights and
     * transactions again and re-derive the address from whichever seed is stored then.
     */
    override suspend fun logout() {
        blockHeightCache.values.clear()
        blockHeightCache.loading.clear()
        evmTransactionsCache.values.clear()
        evmTransactionsCache.loading.clear()
        accessMutex.withLock {
            cachedAddress = null
        }
    }

    override fun observeWallets(): Flow<List<EvmWallet>> =
        combine(
            walletDao.observeWallets(),
            fiatSource.observeFiat(),
            assetDao.observeAssetsByType("coin").transformLatest(RatesAndAssetsTransform(this, null))
        ) { dbWallets, fiat, ratesAndAssets ->
            // Wallets without a known asset are left out.
            dbWallets.mapNotNull { dbWallet ->
                val asset = ratesAndAssets.firstOrNull { it.first.id == dbWallet.assetId }?.first
                if (asset != null) {
                    // Looks up the same asset id again to read the pair's second element, an
                    // optional price, which may be missing.
                    val price = ratesAndAssets.firstOrNull { it.first.id == dbWallet.assetId }?.second?.value
                    // For example, a fiat rate of 0.9 and a usdPrice of 2000 give a fiatPrice of
                    // 1800; with no price the result is zero.
                    val fiatPrice = fiat.rate.multiply(price?.usdPrice ?: BigDecimal.ZERO)
                    val change = price?.change ?: BigDecimal.ZERO
                    // Names, symbol and decimals come from the asset, and the asset's chainId
                    // takes precedence over the stored one.
                    EvmWallet(
                        asset.name, asset.symbol, fiat.code, fiat.symbol, fiatPrice, change, asset.decimals,
                        dbWallet.sortOrder, dbWallet.id, asset.id, dbWallet.blockHeight, dbWallet.pendingBalance,
                        dbWallet.address, dbWallet.derivationPath, asset.iconUrl ?: "", asset.explorerUrl ?: "",
                        asset.chainId ?: dbWallet.chainId, asset.network, asset.displayName,
                        AssetColors(asset.lightColor, asset.darkColor), ModelFactory.assetType(asset)
                    )
                } else {
                    null
                }
            }
        }

    override suspend fun getTokens(): List<EvmErc20Token> = withContext(Dispatchers.IO) {
        val tokens = tokenDao.observeTokens().first()
        val fiat = fiatSource.getFiat()
        tokens.map { TokenMapper.toDomain(it, fiat) }
    }

    override suspend fun getWalletOnce(walletId: Long?) = observeWallet(walletId).first()

    /**
     * Follows the same seed and derivation path as getAddress, but runs on Dispatchers.Default and
     * derives the key again on every call, with no caching.
     */
    override suspend fun getPrivateKey(): String = withContext(Dispatchers.Default) {
        val seed = seedStorage.getSeeds().first().seed.value as ByteArray
        val root = HdWallet(seed)
        privateKeyHex(root)
    }

    override suspend fun updateToken(name: String, token: EvmErc20Token) =
        withContext(Dispatchers.IO, UpdateTokenTask(this, token, name, null))

    override suspend fun syncWallet(wallet: EvmWallet) =
        withContext(Dispatchers.IO, SyncWalletTask(this, wallet, null))

    override fun observeTokens(): Flow<List<EvmErc20Token>> =
        combine(tokenDao.observeTokens(), fiatSource.observeFiat()) { tokens, fiat ->
            tokens.map { TokenMapper.toDomain(it, fiat) }
        }.flowOn(Dispatchers.IO)

    /**
     * Each time the wallet's asset list changes, flatMapLatest drops the previous price flow and
     * follows the prices of the new first asset; with no asset, it emits a single empty price.
     */
    fun observeRateAndAsset(walletId: Long) =
        assetDao.observeAssets(null, walletId).flatMapLatest { assets ->
            val asset = assets.firstOrNull()
            val assetOption = Maybe(asset)
            val priceFlow = if (asset != null) {
                coinPriceDao.observePricesOf(asset.id).map { Maybe(it.firstOrNull()) }
            } else {
                flowOf(Maybe(null))
            }
            // The pair holds the price first and the asset second, and observeWallet reads it in
            // that order.
            priceFlow.map { Pair(it, assetOption) }
        }

    override fun observeWallet(walletId: Long?): Flow<Maybe<EvmWallet>> {
        // A null walletId throws IllegalArgumentException as soon as the flow is requested.
        requireNotNull(walletId)
        val wallets = combine(
            walletDao.observeByWalletId(1, walletId),
            fiatSource.observeFiat(),
            observeRateAndAsset(walletId)
        ) { dbWallets, fiat, rateAndAsset ->
            val usdPrice = rateAndAsset.first
            val assetOption = rateAndAsset.second
            dbWallets.map { dbWallet ->
                val price = usdPrice.value
                val fiatPrice = fiat.rate.multiply(price?.usdPrice ?: BigDecimal.ZERO)
                val change = price?.change ?: BigDecimal.ZERO
                val asset = assetOption.value
                // Unlike observeWallets, the name, symbol, decimals and chainId come from the
                // stored row. A wallet whose asset is missing is kept, with an empty asset id,
                // empty URLs and CoinType.EVM.
                EvmWallet(
                    dbWallet.name, dbWallet.symbol, fiat.code, fiat.symbol, fiatPrice, change, dbWallet.decimals,
                    dbWallet.sortOrder, dbWallet.id, asset?.id ?: "", dbWallet.blockHeight, dbWallet.pendingBalance,
                    dbWallet.address, dbWallet.derivationPath, asset?.iconUrl ?: "", asset?.explorerUrl ?: "",
                    dbWallet.chainId, asset?.network, asset?.displayName,
                    AssetColors(asset?.lightColor, asset?.darkColor), asset?.let { ModelFactory.assetType(it) } ?: CoinType.EVM
                )
            }
        }
        // Only the first matching row is emitted; no row gives an empty Maybe.
        return wallets.map { Maybe(it.firstOrNull()) }.flowOn(Dispatchers.IO)
    }

    override suspend fun removeWallet(wallet: EvmWallet) {
        withContext(Dispatchers.IO, RemoveWalletTask(this, wallet, null))
    }

    override suspend fun setTokenOrder(token: EvmErc20Token, order: Long) {
        withContext(Dispatchers.IO, TokenOrderTask(this, token, order, null))
    }

    override suspend fun setTokenFlag(flag: Int, token: EvmErc20Token) {
        withContext(Dispatchers.IO, TokenFlagTask(this, flag, token, null))
    }

    override suspend fun getPendingTransactions(walletId: Long?) =
        withContext(Dispatchers.IO, PendingTransactionsTask(this, null, walletId))

    override suspend fun saveBalances(balances: List<*>) {
        withContext(Dispatchers.IO, SaveBalancesTask(this, null, balances))
    }

    override suspend fun getWalletBalance(wallet: EvmWallet) =
        withContext(Dispatchers.IO, WalletBalanceTask(this, wallet, null))

    /**
     * TransactionHistoryFlow receives six source flows together with this gateway, which gives it
     * coinMapper; the array order is the order it receives them in.
     */
    override fun observeTransactionHistory(walletId: Long?) =
        TransactionHistoryFlow(
            arrayOf<Flow<*>>(
                transactionDao.observeLatest(12, walletId),
                internalTransactionDao.observeByWallet(walletId),
                coinPriceDao.observePrices(),
                fiatSource.observeFiat(),
                assetDao.observeAssetsByType("coin"),
                erc20TransferDao.observeLatest(12, walletId)
            ),
            this
        ).flowOn(Dispatchers.IO)

    /**
     * Removes only this asset's block height from blockHeightCache's values; the transaction
     * lookup entries stay.
     */
    override fun setActiveAddress(assetId: String) {
        blockHeightCache.values.remove(assetId)
    }

    override suspend fun removeToken(token: EvmErc20Token) {
        withContext(Dispatchers.IO, RemoveTokenTask(this, token, null))
    }

    /**
     * EstimateFeeTask takes amount before recipient, which differs from this method's parameter
     * order, so the two must be kept aligned when either changes.
     */
    override suspend fun estimateFee(walletId: Long, address: String, recipient: String, amount: BigInteger) =
        withContext(Dispatchers.IO, EstimateFeeTask(this, walletId, address, amount, recipient, null))

    /**
     * TransactionStatusTask takes its arguments in its own order, starting with hash and
     * timestamp, not in this method's order.
     */
    override suspend fun getTransactionStatus(walletId: Long, hash: String, address: String, timestamp: Long) =
        withContext(Dispatchers.IO, TransactionStatusTask(hash, timestamp, address, this, walletId, null))

    override suspend fun getBalance(walletId: Long, kind: CoinKind, address: String) =
        withContext(Dispatchers.IO, BalanceTask(this, kind, walletId, address, null))

    override suspend fun findTransaction(hash: String, walletId: Long?) =
        withContext(Dispatchers.IO, FindTransactionTask(this, null, walletId, hash))

    override suspend fun renameWallet(name: String, wallet: EvmWallet) =
        withContext(Dispatchers.IO, RenameWalletTask(this, wallet, name, null))

    /**
     * A null walletId throws before the move is handed to MoveWalletTask.
     */
    override suspend fun moveWallet(position: Long, walletId: Long?) {
        requireNotNull(walletId)
        withContext(Dispatchers.IO, MoveWalletTask(this, position, walletId, null))
    }

    override suspend fun getTransactionsPage(mode: TransferMode?, page: Int, walletId: Long?) =
        withContext(Dispatchers.IO, TransactionsPageTask(this, null, walletId))

    /**
     * A null walletId throws before WalletPositionTask runs.
     */
    override suspend fun setWalletPosition(position: Int, walletId: Long?) {
        requireNotNull(walletId)
        withContext(Dispatchers.IO, WalletPositionTask(this, position, walletId, null))
    }

    // Hex private key of the first account on the standard Ethereum derivation path.
    private fun privateKeyHex(root: HdWallet): String =
        HexCodec.encode(root.derive("44'/60'/0'/0/0").privateKeyBytes())
}
