package tron.data

import app.asset4.AssetCategory
import app.asset4.CoinInfo
import app.asset4.CoinType
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.mapping.OptionalModuleUtils
import common.Optional
import app.proxy.api.TronProxyApi
import app.transaction.status.TransactionStatusMapper
import app.transactions2.PendingTransaction
import app.transactions2.Trc20Token
import app.transactions2.Trc20TokenTransaction
import app.transactions2.TronAccount
import app.transactions2.TronGateway
import app.transactions2.TronTransaction
import app.transactions2.TronWallet
import app.wallet7.WalletPairingHelper
import assets.AssetsGateway
import datastore.DataStoreGateway
import app.asset4.Asset
import entity.CoinRate
import fiat.TronFiatCurrencyGateway
import mapper.TokenTransactionMapper
import mapper.TransactionMapper
import mapper.WalletMapper
import model.TransactionItem
import model.TransactionsPage
import network.NetworkParameters
import storage.AppStorageProvider
import transfer.TransactionDirection
import tron.token.dao.TransactionRepository
import tron.token.dao.TronFetchConfigProvider
import tron.token.dao.WalletDao
import tron.token.dao.WalletRepository
import wallet.WalletType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class TronDataGateway(
    val coinUsdRateDaoContract: CoinUsdRateDaoContract,
    val walletDao: WalletDao,
    val ledgerMapper: WalletMapper,
    val assetDao: AssetDao,
    val proxyApi: TronProxyApi,
    val assetsGateway: AssetsGateway,
    val infoMapper: TransactionMapper,
    val fetchConfig: TronFetchConfigProvider,
    val coinPriceDao: CoinPriceDao,
    val optionalModuleUtils: OptionalModuleUtils,
    val walletPairingHelper: WalletPairingHelper,
    val walletRepository: WalletRepository,
    val appStorage: AppStorageProvider,
    val transactionMapper: TokenTransactionMapper,
    val transactionRepository: TransactionRepository,
    val fiatCurrencyGateway: TronFiatCurrencyGateway,
    val transactionStatusMapper: TransactionStatusMapper,
    val dataStoreGateway: DataStoreGateway,
): TronGateway {
    /**
     * Holds the address once it has been resolved. getAddress only reads this value and never
     * writes it.
     */
    var addressCache = Optional<String>(null)
    var assetCache = Optional<NetworkParameters>(null)

    override suspend fun saveAccount(account: TronAccount) {
        withContext(Dispatchers.IO, SaveAccountTask(this, account, null))
    }

    override suspend fun saveTransaction(transaction: PendingTransaction, address: String) {
        withContext(Dispatchers.IO, SaveTransactionTask(this, transaction, address, null))
    }

    /**
     * Takes only the current value of observeToken and then stops collecting.
     */
    override suspend fun getToken(contract: String): Optional<Trc20Token> = observeToken(contract).first()

    override fun observeTokenTransactions(contract: String): Flow<List<Trc20TokenTransaction>> =
        combine(transactionRepository.observeTokenTransactions(contract), dataStoreGateway.observeFlag()) { transactions, flag ->
            transactions.mapNotNull { transactionMapper.toDomain(it, flag) }
        }.flowOn(Dispatchers.IO)

    override suspend fun loadAccount() = withContext(Dispatchers.IO, LoadAccountTask(null, this))

    override suspend fun syncWallets() {
        withContext(Dispatchers.IO, SyncWalletsTask(null, this))
    }

    override suspend fun loadAddressInfo(address: String) =
        withContext(Dispatchers.IO, LoadAddressInfoTask(this, address, null))

    /**
     * The first stored asset matching "trx" and "coin" is used, and the result is empty when none
     * exists.
     */
    suspend fun fetchTrxCoin(): Optional<Asset> =
        Optional(assetDao.getAll(null, "trx", "coin").firstOrNull())

    /**
     * Splits text shaped like "a:1,b:2" into a map of {a=1, b=2}. Only the first and last
     * colon-separated parts are kept.
     */
    fun String.parseMap() = split(",")
        .associate {
            // An entry without a colon maps to itself, because first and last are the same
            // element. Later duplicate keys overwrite earlier ones.
            val split = it.split(":")
            split.first() to split.last()
        }

    /**
     * Loads the first page, then every remaining page reported by totalPages,
     * and returns the first page holding all collected items.
     */
    suspend fun fetchAllTransactions(address: String, limit: Int): TransactionsPage {
        val items = ArrayList<TransactionItem>()
        val firstPage = proxyApi.getTransactions(address, limit, 1)
        firstPage.items?.let { items.addAll(it) }
        // A missing totalPages fails the whole fetch instead of silently returning a partial list.
        // A missing items list on any page only adds nothing.
        val totalPages = firstPage.totalPages
            ?: throw IllegalStateException("there is no totalPages in response")
        // Pages are 1-based and page 1 is already loaded, so the loop starts at 2. When totalPages
        // is 0 or 1 the range is empty and no extra request is made.
        for (page in 2..totalPages) {
            proxyApi.getTransactions(address, limit, page).items?.let { items.addAll(it) }
        }
        // Only items is replaced, so every other field (such as totalPages) still comes from the
        // first response. Items from all pages keep their request order.
        return firstPage.copy(items = items)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeRateAndAsset(): Flow<Pair<Optional<CoinRate>, Optional<Asset>>> =
        assetDao.observeAll("trx", "coin")
            .flatMapLatest { assets ->
                val asset = assets.firstOrNull()
                val assetOpt = Optional(asset)
                val rateFlow = if (asset != null) {
                    coinPriceDao.observeCoinPriceById(asset.contract).map { Optional(it.firstOrNull()) }
                } else {
                    // Without an asset, a single empty rate is emitted, so combine downstream
                    // still receives a value and is not stalled.
                    flowOf(Optional<CoinRate>(null))
                }
                rateFlow.map { Pair(it, assetOpt) }
            }

    override suspend fun getAddress(): String = withContext(Dispatchers.IO) {
        // Cached address if present, otherwise resolved on the default dispatcher
        val cache = addressCache
        if (cache.isPresent) {
            // isPresent is checked first, so the non-null assertion holds for this copy of the
            // cache.
            cache.value!!
        } else {
            // second is the address from the pair that LoadAddressTask returns.
            withContext(Dispatchers.Default, LoadAddressTask(null, this@TronDataGateway)).second
        }
    }

    override fun observeWallets(): Flow<List<TronWallet>> =
        combine(walletDao.observeWallets(), observeRateAndAsset(), fiatCurrencyGateway.observe()) { wallets, rateAndAsset, fiat ->
            val rateOpt = rateAndAsset.first
            val assetOpt = rateAndAsset.second
            // getAddress runs on every combined emission. Once addressCache is present it returns
            // without loading again.
            val address = getAddress()
            wallets.mapNotNull { wallet ->
                val asset = assetOpt.value ?: return@mapNotNull null
                val rate = rateOpt.value
                // The wallet price is the USD price times the fiat rate. Without a rate it falls
                // back to zero, as priceChange does, instead of dropping the wallet.
                val fiatPrice = rate?.price?.multiply(fiat.rate) ?: BigDecimal.ZERO
                val thumbUrl = asset.thumbUrl ?: ""
                val iconUrl = asset.iconUrl ?: ""
                val priceChange = rate?.priceChange ?: BigDecimal.ZERO
                TronWallet(
                    asset.name,
                    asset.symbol,
                    asset.contract,
                    thumbUrl,
                    iconUrl,
                    fiat.code,
                    fiat.symbol,
                    fiatPrice,
                    priceChange,
                    asset.decimals,
                    wallet.index,
                    wallet.updatedAt,
                    "",
                    WalletType.SINGLE_ADDRESS,
                    false,
                    CoinInfo.fromValue(asset.blockchain),
                    CoinType.fromValue(asset.coinType),
                    wallet.balance,
                    wallet.frozenBalance,
                    address,
                    wallet.energyLimit,
                    wallet.energyUsed,
                    wallet.netLimit,
                    wallet.netUsed,
                    wallet.freeNetLimit,
                    wallet.freeNetUsed,
                )
            }
        }.flowOn(Dispatchers.IO)

    override fun observeTransactions(): Flow<List<TronTransaction>> =
        combine(
            fiatCurrencyGateway.observe(),
            fetchConfig.observeTransactions(12),
            observeRateAndAsset(),
            dataStoreGateway.observeFlag(),
        ) { fiat, transactions, rateAndAsset, hideSmallIncoming ->
            val usdPrice = rateAndAsset.first
            val asset = rateAndAsset.second.value
            // Without the trx coin asset, decimals and symbol are unknown, so the list is empty
            // rather than holding unconverted values.
            if (asset == null) {
                emptyList<TronTransaction>()
            } else {
                // The fiat rate per whole coin is the fiat currency rate times the coin's USD
                // price. With no price, every fiat amount and fee becomes zero.
                val fiatRate = fiat.rate.multiply(usdPrice.value?.price ?: BigDecimal.ZERO)
                val thumbUrl = asset.thumbUrl ?: ""
                val iconUrl = asset.iconUrl ?: ""
                transactions.mapNotNull { tx ->
                    val fiatAmount = BigDecimal(tx.amount).scaleByPowerOfTen(-asset.decimals).multiply(fiatRate)
                    val fiatFee = BigDecimal(tx.fee).scaleByPowerOfTen(-asset.decimals).multiply(fiatRate)
                    val direction = TransactionDirection.fromCode(tx.direction)
                    // Small incoming transfers are hidden while the flag is set
                    if (hideSmallIncoming && tx.amount < TronGateway.SMALL_AMOUNT_THRESHOLD &&
                        direction == TransactionDirection.RECEIVE
                    ) {
                        null
                    } else {
                        TronTransaction(
                            tx.hash,
                            tx.amount,
                            tx.fee,
                            asset.decimals,
                            asset.symbol,
                            fiat.code,
                            fiatAmount,
                            fiat.symbol,
                            tx.timestamp,
                            tx.from,
                            tx.to,
                            fiatFee,
                            tx.blockNumber,
                            direction,
                            tx.status,
                            iconUrl,
                            thumbUrl,
                            asset.name,
                            asset.contract,
                            tx.confirmed,
                        )
                    }
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Like getWallet, this exposes only the first wallet of each emission.
     */
    override fun observeWallet(): Flow<Optional<TronWallet>> =
        observeWallets().map { Optional(it.firstOrNull()) }
            .flowOn(Dispatchers.IO)

    override suspend fun loadResources() = withContext(Dispatchers.IO, LoadResourcesTask(null, this))

    override fun observeTokens(): Flow<List<Trc20Token>> =
        walletRepository.observeUtxos(null).map { tokens ->
            tokens.map { walletPairingHelper.toDomain(it) }
        }
            .flowOn(Dispatchers.IO)

    override suspend fun loadTokenInfo(contract: String) =
        withContext(Dispatchers.IO, LoadTokenInfoTask(this, contract, null))

    override suspend fun saveWallet(wallet: TronWallet) {
        withContext(Dispatchers.IO, SaveWalletTask(this, wallet, null))
    }

    override suspend fun saveSyncTime(time: Long) {
        withContext(Dispatchers.IO, SaveSyncTimeTask(this, time, null))
    }

    override suspend fun saveToken(token: Trc20Token) {
        withContext(Dispatchers.IO, SaveTokenTask(this, token, null))
    }

    override suspend fun saveTokens(tokens: List<*>) {
        withContext(Dispatchers.IO, SaveTokensTask(null, this, tokens))
    }

    /**
     * Takes one emission, so the result is empty whenever the trx asset is not stored yet.
     */
    override suspend fun getWallets(): List<TronWallet> = observeWallets().first()

    override suspend fun loadBalance() = withContext(Dispatchers.IO, LoadBalanceTask(null, this))

    override suspend fun saveTokenIndex(index: Int, contract: String) {
        withContext(Dispatchers.IO, SaveTokenIndexTask(this, index, contract, null))
    }

    override fun observeTokenTransactions(): Flow<List<Trc20TokenTransaction>> =
        combine(transactionRepository.observeTokenTransactions(null), dataStoreGateway.observeFlag()) { transactions, flag ->
            transactions.mapNotNull { transactionMapper.toDomain(it, flag) }
        }.flowOn(Dispatchers.IO)

    override suspend fun saveTokenSyncTime(token: Trc20Token, time: Long) {
        withContext(Dispatchers.IO, SaveTokenSyncTimeTask(this, token, time, null))
    }

    override suspend fun getTokens(): List<Trc20Token> = observeTokens().first()

    override suspend fun saveTransactions(transactions: List<*>) {
        withContext(Dispatchers.IO, SaveTransactionsTask(null, this, transactions))
    }

    override suspend fun syncTransactions(limit: Int) {
        withContext(Dispatchers.IO, SyncTransactionsTask(this, limit, null))
    }

    override suspend fun getWallet(): Optional<TronWallet> {
        // Only the first wallet from the current list is used, and an empty list gives an empty
        // Optional.
        val wallet = getWallets().firstOrNull()
        return if (wallet != null) Optional(wallet) else Optional(null)
    }

    override suspend fun loadBandwidth() = withContext(Dispatchers.IO, LoadBandwidthTask(null, this))

    override suspend fun loadEnergy() = withContext(Dispatchers.IO, LoadEnergyTask(null, this))

    override suspend fun loadAssets(category: AssetCategory, page: Int) =
        withContext(Dispatchers.IO, LoadAssetsTask(this, category, page, null))

    override suspend fun loadTokenBalance(contract: String) =
        withContext(Dispatchers.IO, LoadTokenBalanceTask(this, contract, null))

    override fun observeToken(contract: String): Flow<Optional<Trc20Token>> =
        walletRepository.observeUtxos(contract).map { tokens ->
            Optional(tokens.firstOrNull()?.let { walletPairingHelper.toDomain(it) })
        }
            .flowOn(Dispatchers.IO)

    override suspend fun loadChainParameters() = withContext(Dispatchers.IO, LoadChainParametersTask(null, this))
}
