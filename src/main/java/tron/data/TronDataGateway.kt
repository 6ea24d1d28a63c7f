package tron.data

import app.alerts2.Fee
import app.asset4.Asset
import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.crypto3.BlockRef
import app.crypto4.DerivationKey
import app.fiat.FiatCurrencyGateway
import app.gateway.DataStoreGateway
import app.media.ImageUrls
import app.proxy.api.TronProxyApi
import app.transaction.TransactionType
import app.transactions2.Trc20Token
import app.transactions2.Trc20TokenTransaction
import app.transactions2.TransactionItem
import app.transactions2.TrcTxFeeModel
import app.transactions2.TronGateway
import app.transactions2.TronTransaction
import app.transactions2.TronWallet
import app.wallet.model.PendingTransaction
import app.wallet.balance.BandwidthFeeMapper
import chains.data.CoinQuotes
import chains.data.Quote
import chains.data.toFiat
import common.Optional
import db.AssetInfo
import db.AssetPrice
import db.AssetWalletKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mapper.TransactionMapper
import model.TransactionsPage
import storage.AppStorage
import tron.domain.AccountInfo
import tron.token.dao.TransactionRepository
import tron.token.dao.TransactionSummary
import tron.token.dao.TronTransactionDao
import tron.token.dao.WalletAsset
import tron.token.dao.WalletDao
import tron.token.dao.WalletRepository
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Implements TronGateway over the local DAOs (tron_wallets, tron_transactions, trc20_tokens,
 * trc20_token_transactions) and the Tron proxy API, moving storage and network work onto
 * Dispatchers.IO. The account key is derived from the first stored credential's seed.
 */
class TronDataGateway(
    val credentialDao: CoinUsdRateDaoContract,
    val walletDao: WalletDao,
    val assetDao: AssetDao,
    val proxyApi: TronProxyApi,
    val tronTransactionDao: TronTransactionDao,
    val coinUsdRateDao: CoinPriceDao,
    val trc20TokenDao: WalletRepository,
    val dbAssetMapper: AppStorage,
    val trc20TokenTaskRepository: TransactionRepository,
    val fiatCurrencyGateway: FiatCurrencyGateway,
    val dataStoreGateway: DataStoreGateway,
) : TronGateway {
    /**
     * Holds the address once it has been resolved.
     */
    @JvmField var addressCache = Optional<String>(null)
    @JvmField var assetCache = Optional<DerivationKey>(null)
    private val keyMutex = Mutex()
    val quotes = CoinQuotes("trx", assetDao, coinUsdRateDao, fiatCurrencyGateway)

    private suspend fun credentialId(): Int = credentialDao.getIdCredential()

    /** The account key (BIP44 m/44'/195'/0'/0/0 of the first credential's seed), derived once with its address. */
    override suspend fun getEcKey(): DerivationKey = keyMutex.withLock { fetchPrivateKey(this) }

    override suspend fun getAddress(): String = addressCache.value ?: run { getEcKey(); addressCache.value!! }

    /** Logout: the first commit's logout body forgets the cached key and address. */
    override suspend fun clear() = keyMutex.withLock {
        withContext(Dispatchers.IO, LogoutSuspendLambda(null, this) as suspend CoroutineScope.() -> Unit)
    }

    /** tron_wallets.sorting of the signed-in credential (the DAO's updateBlockHeight statement). */
    override suspend fun updateSortingPosition(sorting: Int) {
        withContext(Dispatchers.IO) { updateWalletSorting(sorting) }
    }

    /**
     * Splits text shaped like "a:1,b:2" into a map of {a=1, b=2}. Only the first and last
     * colon-separated parts are kept.
     */
    fun parseMap(text: String) = text.split(",")
        .associate {
            // An entry without a colon maps to itself, because first and last are the same
            // element. Later duplicate keys overwrite earlier ones.
            val split = it.split(":")
            split.first() to split.last()
        }

    /**
     * Loads the first page, then every remaining page reported by totalPages, and returns the first
     * page holding all collected transactions.
     */
    suspend fun fetchAllPages(address: String, limit: Int): TransactionsPage {
        val items = ArrayList<model.TransactionItem>()
        val firstPage = proxyApi.getTransactions(address, limit, 1)
        firstPage.transactions?.let { items.addAll(it) }
        // A missing totalPages fails the whole fetch instead of silently returning a partial list.
        val totalPages = firstPage.totalPages
            ?: throw IllegalStateException("there is no totalPages in response")
        // Pages are 1-based and page 1 is already loaded, so the loop starts at 2.
        for (page in 2..totalPages) {
            proxyApi.getTransactions(address, limit, page).transactions?.let { items.addAll(it) }
        }
        return firstPage.copy(transactions = items)
    }

    /** The stored TRX asset ("trx" family, "coin" category) with its USD price. */
    fun observeRateAndAsset(): Flow<Pair<Optional<AssetPrice>, Optional<AssetInfo>>> = quotes.observeAsset()

    /**
     * The first stored asset matching "trx" and "coin" is used, and the result is empty when none
     * exists.
     */
    suspend fun fetchTrxCoin(): Optional<AssetInfo> =
        Optional(assetDao.updateCredential(null, "trx", "coin").firstOrNull())

    @Suppress("UNCHECKED_CAST")
    override fun observeWallets(): Flow<List<TronWallet>> =
        quotes.observe(walletDao.observeWallets() as Flow<List<tron.token.dao.TronWallet>>) { row, quote -> toWallet(row, quote, getAddress()) }

    private fun toWallet(row: tron.token.dao.TronWallet, quote: Quote, address: String) =
        quote.wallet { name, shortName, assetId, light, dark, icons, fiatName, fiatSymbol, fiatPrice, growth, decimals ->
            TronWallet(name, shortName, assetId, light, dark, icons, fiatName, fiatSymbol, fiatPrice, growth, decimals,
                sorting = row.sorting, lastSyncTime = row.timestamp, isCashback = quote.asset.isCashback, availableBalance = row.balance,
                blockHeight = row.blockHeight, address = address, energyTotal = row.energyTotal, energyAvailable = row.energyAvailable,
                netTotal = row.netTotal, netAvailable = row.netAvailable, frozenForEnergy = row.frozenForEnergy, frozenForNet = row.frozenForNet)
        }

    override fun observeWallet(): Flow<Optional<TronWallet>> = observeWallets().map { Optional(it.firstOrNull()) }

    override suspend fun getWallets(): List<TronWallet> = observeWallets().first()

    override suspend fun getWallet(): Optional<TronWallet> = Optional(getWallets().firstOrNull())

    /**
     * Stores a new empty wallet for the asset (the stored TRX asset when null) at the given sorting position; the stored wallet
     * when there is one (first-commit createWallet continuation).
     */
    override suspend fun createWallet(asset: Asset?, sorting: Int): TronWallet = tron.data.createWallet(this, asset, sorting)

    override suspend fun saveWallet(wallet: TronWallet) {
        withContext(Dispatchers.IO) { updateWallet(wallet) }
    }

    override suspend fun saveSyncTime(time: Long) {
        withContext(Dispatchers.IO) { updateWalletLastSyncTime(time) }
    }

    override fun observeTokens(): Flow<List<Trc20Token>> =
        trc20TokenDao.observeUtxos(null).map { rows -> rows.map { toToken(it) } }.flowOn(Dispatchers.IO)

    override fun observeToken(contract: String): Flow<Optional<Trc20Token>> =
        trc20TokenDao.observeUtxos(contract).map { rows -> Optional(rows.firstOrNull()?.let { toToken(it) }) }.flowOn(Dispatchers.IO)

    private fun toToken(row: tron.token.dao.TokenInfo) = Trc20Token(
        name = row.name,
        shortName = row.shortName,
        fiatName = row.fiatCode.orEmpty(),
        fiatSymbol = row.fiatSymbol.orEmpty(),
        description = row.alias,
        assetId = row.tokenAssetId,
        // Prices are in USD; the selected fiat's rate converts them.
        fiatPrice = row.price?.multiply(row.fiatRate ?: BigDecimal.ONE) ?: BigDecimal.ZERO,
        growth = row.change24h ?: BigDecimal.ZERO,
        decimals = row.decimals,
        sorting = row.sorting,
        lastSyncTime = row.lastSyncTime,
        lightIconUrl = row.lightLogo.orEmpty(),
        darkIconUrl = row.darkLogo.orEmpty(),
        // As the first commit's token mapper (WalletPairingHelper.toDomainTransaction): the chain's logos, and the chain's
        // colours when all four of them are stored.
        additionalIcons = ImageUrls(row.parentLightLogo, row.parentDarkLogo),
        assetAppearance = row.darkBackground?.let { darkBackground -> row.darkAngle?.let { darkAngle ->
            row.lightBackground?.let { lightBackground -> row.lightAngle?.let { lightAngle ->
                AssetAppearance(AssetColors(darkBackground, darkAngle, row.darkForeground.orEmpty().filterIsInstance<Int>()),
                    AssetColors(lightBackground, lightAngle, row.lightForeground.orEmpty().filterIsInstance<Int>()), row.walletAssetId, row.tokenAssetId)
            } } } },
        availableBalance = row.balance,
        parentWalletId = row.parentWalletId,
        contractAddress = row.contractAddress,
    )

    override suspend fun getTokens(): List<Trc20Token> = observeTokens().first()

    override suspend fun getToken(contract: String): Optional<Trc20Token> = observeToken(contract).first()


    /** Stores new tokens of the given assets (with their sorting positions) under the wallet. */
    override suspend fun createTokens(assets: List<Pair<Asset, Int>>): List<Trc20Token> = withContext(Dispatchers.IO) {
        if (assets.isEmpty()) return@withContext emptyList()
        val wallet = getWallets().firstOrNull() ?: createWallet(null, 0)
        val tokens = assets.map { (asset, sorting) ->
            Trc20Token(
                name = asset.name,
                shortName = asset.shortName,
                description = "",
                assetId = asset.identifier,
                decimals = asset.decimals,
                sorting = sorting,
                lightIconUrl = asset.lightLogo ?: "",
                darkIconUrl = asset.darkLogo ?: "",
                additionalIcons = null,
                assetAppearance = asset.appearance,
                parentWalletId = wallet.id,
                contractAddress = asset.contract,
            )
        }
        insertTokens(this@TronDataGateway, tokens)
        tokens
    }

    override suspend fun saveTokens(tokens: List<Trc20Token>) = insertTokens(this, tokens)

    override suspend fun saveToken(token: Trc20Token) {
        withContext(Dispatchers.IO) { UpdateTokenAction(this@TronDataGateway, token).execute() }
    }

    override suspend fun saveTokenIndex(index: Int, contract: String) {
        withContext(Dispatchers.IO) { UpdateTokenSortingOrderAction(this@TronDataGateway, index, contract).execute() }
    }

    override suspend fun saveTokenSyncTime(token: Trc20Token, time: Long) {
        withContext(Dispatchers.IO) { UpdateTokenLastSyncTimeAction(this@TronDataGateway, token, time).execute() }
    }

    /** Balance, resources and token balances of the account from the proxy. */
    override suspend fun fetchAccount(): AccountInfo = withContext(Dispatchers.IO) { fetchAccountInfo(this@TronDataGateway) }

    /** Stores the balances and resources of [account] on the wallet and its tokens (tokens missing from it get zero). */
    override suspend fun saveAccount(account: AccountInfo) {
        withContext(Dispatchers.IO) {
            UpdateAccountInfoAction(this@TronDataGateway, account).execute()
        }
    }

    /** The account's transfers (TRX and tokens) from the proxy, all pages. */
    override suspend fun fetchTransactions(): List<TransactionItem> = withContext(Dispatchers.IO) { fetchTransactions(this@TronDataGateway) }

    /** Stores fetched transfers: TRX ones in the TRX history, TRC-20 ones of stored tokens in the token history. */
    override suspend fun saveTransactions(transactions: List<*>) {
        withContext(Dispatchers.IO) { SaveTransactionsAction(this@TronDataGateway, transactions.filterIsInstance<TransactionItem>()).execute() }
    }

    /** Stores a sent, not yet confirmed TRX transaction of the given address. */
    override suspend fun saveTransaction(transaction: PendingTransaction, address: String) {
        withContext(Dispatchers.IO) {
            tronTransactionDao.insertTransactions(listOf(TransactionSummary(credentialId(), transaction.transactionHash, transaction.value,
                transaction.timestamp, transaction.addressFrom, transaction.addressTo, transaction.fee, transaction.confirmations,
                TransactionType.SEND_PENDING.code, transaction.walletId, false)))
        }
    }

    override suspend fun getTransaction(hash: String): Optional<TrcTxFeeModel> =
        withContext(Dispatchers.IO) { Optional(fetchTransactionFee(this@TronDataGateway, hash).value) }

    override suspend fun saveTransaction(fee: TrcTxFeeModel, hash: String) {
        withContext(Dispatchers.IO) { updateTransactionFee(fee, hash) }
    }

    override fun observeTransactions(): Flow<List<TronTransaction>> =
        quotes.observe(tronTransactionDao.observeTransactions()) { tx, quote ->
            TronTransaction(
                tx.transactionHash, tx.value, tx.fee, quote.asset.decimals, quote.asset.shortName, quote.fiat.code,
                quote.toFiat(tx.value), quote.fiat.symbol, tx.timestamp, tx.addressFrom, tx.addressTo, quote.toFiat(tx.fee),
                tx.confirmations, TransactionType.fromCode(tx.status), tx.walletId, quote.asset.darkLogo ?: "", quote.asset.lightLogo ?: "",
                quote.asset.name, quote.asset.id, tx.confirmed,
            )
        }

    override fun observeTokenTransactions(): Flow<List<Trc20TokenTransaction>> = observeTokenTransactions(null)

    override fun observeTokenTransactions(contract: String?): Flow<List<Trc20TokenTransaction>> =
        combine(trc20TokenTaskRepository.observeTransactions(contract), dataStoreGateway.observeFlag()) { rows, filterDust ->
            // The first commit's mapper drops incoming transfers worth less than the minimum while the anti-spam switch is on.
            rows.filter { TransactionMapper.toDomain(it, filterDust) != null }.map { row ->
                val fiatRate = (row.price ?: BigDecimal.ZERO).multiply(row.fiatValue ?: BigDecimal.ZERO)
                Trc20TokenTransaction(
                    row.hash, row.tokenShortName, "", row.value.toFiat(row.tokenDecimals, fiatRate),
                    row.timestamp, row.addressFrom, row.addressTo, BigDecimal.ZERO, row.confirmations, "", TransactionType.fromCode(row.status),
                    row.tokenLogo ?: "", row.tokenWebsite ?: "", row.walletId, row.walletName, row.assetId, row.contract, row.value,
                    row.tokenDecimals, row.fee, row.walletShortName, row.walletDecimals, row.walletAssetId, row.confirmed,
                )
            }
        }.flowOn(Dispatchers.IO)

    /** The latest block, which a transaction references and expires from. */
    override suspend fun getBlockInfo(): BlockRef = withContext(Dispatchers.IO) { fetchBlockInfo(this@TronDataGateway) }

    override suspend fun getFee(): Optional<Fee.TronFee> = withContext(Dispatchers.IO) {
        Optional(getWallets().firstOrNull()?.let { (BandwidthFeeMapper(it).apply(fetchBandwidthPrice(this@TronDataGateway)) as List<*>).first() as Fee.TronFee })
    }

    /** Broadcasts a signed transaction (hex) and returns its id; throws when the network refuses it. */
    override suspend fun broadcastTransaction(rawTx: String): String =
        withContext(Dispatchers.IO) { SendRawTxAction(this@TronDataGateway, rawTx).execute() }

    companion object {
        /** The stored TRX coin's asset (tron.data.GetWalletAssetContinuation resumes it); throws while none is stored. */
        @JvmStatic
        suspend fun getWalletAsset(gateway: TronDataGateway): AssetInfo = gateway.quotes.storedAsset()
    }
}

/** The stored rows of [tokens] under this credential id, each under its parent wallet. */
internal fun Int.toSessionDtos(tokens: List<Trc20Token?>): List<WalletAsset> = tokens.filterNotNull().map { token ->
    WalletAsset(this, token.description, token.sorting, token.availableBalance, token.lastSyncTime, token.serialize(),
        token.parentWalletId, token.contractAddress, token.assetId)
}
