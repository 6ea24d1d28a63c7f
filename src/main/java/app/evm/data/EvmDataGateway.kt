package app.evm.data

import app.api.evm.EvmProxyApi
import app.bitcoin.pricedWallets
import app.coin.CoinUtils
import app.asset4.Asset
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.AssetColors
import storage.AppStorage
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.database.dao.EvmERC20TokenDao
import app.database.dao.EvmWalletDao
import app.database.dao.TokenTransactionDao
import app.database.dao.EvmInternalTransactionDao
import app.api.evm.EvmTokenApi
import app.database.dao.EvmDataGateway as SwapDao
import app.wallet.model.SwapTransaction
import app.wallet.model.BlockTransaction
import app.fiat.FiatCurrencyGateway
import app.media.ImageUrls
import app.transaction.TransactionType
import app.mapping.ModelFactory
import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet.model.TransactionDetails
import app.wallet.model.WalletAddress
import app.wallet.model.WalletAsset
import common.Optional
import db.AssetInfo
import db.AssetPrice
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import app.wallet10.ExchangeTransaction
import app.database.dao.TransactionTypeDao
import app.transaction2.TransactionMapper
import app.transaction3.EvmTransaction2
import chains.data.toFiat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

/**
 * The EVM gateway (Ethereum and the other EVM chains by chain id): wallet rows in evm_wallets, the
 * one account key of the stored seed on 44'/60'/0'/0/0, and the backend's EVM proxy ([proxyApi]:
 * JSON-RPC per chain through the rawRpcCall step). Sync reads the native balance; the send use cases
 * (evm/transfer) sign with [getPrivateKey] and [getNonce] and broadcast through [sendTransaction]. ERC-20 tokens live in evm_erc20_tokens
 * ([walletSource]), each under its chain's wallet; their sync reads balanceOf from the token contract and
 * the token's transfers of the account (proxy token-txlist) into evm_token_transactions. The DAOs go by the names the
 * first-commit steps give them: [tokenSource] (evm_wallets), [walletSource] (evm_erc20_tokens), [keySource] (credentials).
 */
class EvmDataGateway @JvmOverloads constructor(
    val proxyApi: EvmProxyApi,
    val tokenSource: EvmWalletDao,
    val keySource: CoinUsdRateDaoContract,
    val coinPriceDao: CoinPriceDao,
    val fiatCurrencyGateway: FiatCurrencyGateway,
    val walletSource: EvmERC20TokenDao,
    val tokenTransactionDao: TokenTransactionDao,
    val assetDao: AssetDao,
    /** evm_transactions (the name the first-commit steps give it): the native-coin histories; without it the sync skips them. */
    val assetSource: TransactionTypeDao? = null,
    /** evm_internal_transactions: the contracts' internal transfers; without it [chainSource] finds none. */
    val internalTransactionDao: EvmInternalTransactionDao? = null,
    /** The backend's token balances route (proxy/v2 evmchains/{chain}/addresses/{address}/tokens). */
    tokenApi: EvmTokenApi? = null,
    /** defi_exchange_transactions: the DeFi exchanges paired from the histories. */
    swapDao: SwapDao? = null,
) : CoinMapperSource, app.transaction3.WalletDao {
    /** [tokenApi] under the name the first-commit balances step (updateBalances) gives it. */
    val contractStore: EvmTokenApi get() = requireNotNull(contractApi)

    private val contractApi = tokenApi
    /** The proxy under the name the first-commit steps give it. */
    val localStore: EvmProxyApi get() = proxyApi

    private suspend fun credentials(): Credentials {
        val seed = keySource.getAllCredentials().first().seed.bytes
        val key = withContext(Dispatchers.Default) { Chain.fromSeed(seed, DERIVATION_PATH).key }
        return Credentials.create(ECKeyPair.create(BigInteger(1, key.privateKey)))
    }

    /** The account's "0x..." address (the same on every EVM chain). */
    suspend fun getAddress(): String = Keys.toChecksumAddress(credentials().address)

    /** Stores the wallet row of [wallet] with the account's address. */
    suspend fun addWallet(wallet: EvmWallet) {
        val row = toRecordModel(wallet.copy(address = getAddress()), keySource.getIdCredential())
        withContext(Dispatchers.IO) { tokenSource.insertWallet(row) }
    }

    /**
     * The evm_wallets row of [wallet] under the credential [credentialId]. Its key (wallet_id, also the wallets row's) is
     * [EvmWallet.serialize], which holds the chain id: each chain's wallet has its own row (the first commit's
     * app.mapping.ModelFactory builds it).
     */
    fun toRecordModel(wallet: EvmWallet, credentialId: Int): WalletAddress = ModelFactory.toRecordModel(wallet, credentialId)

    /** The evm_erc20_tokens rows of [tokens] under the credential [credentialId] (contracts lowercased, keys by [EvmErc20Token.serialize]). */
    fun toLowercaseEntries(credentialId: Int, tokens: List<EvmErc20Token>): ArrayList<WalletAsset> = tokens.mapTo(ArrayList()) { token ->
        WalletAsset(
            credentialId, token.contractAddress.lowercase(Locale.ENGLISH), token.availableBalance, token.decimals, token.name,
            token.shortName, token.sorting, token.lastSyncTime, token.lightIconUrl, token.darkIconUrl, token.assetId,
            token.serialize(), token.chainId, token.parentWalletId
        )
    }

    /** The stored coin asset of the EVM chain [chainId] (an assets row with that evm chain id). */
    suspend fun loadCoinInfo(chainId: Long): Optional<AssetInfo> =
        Optional(assetDao.observeAll(null, "coin").first().firstOrNull { it.evmChainId == chainId })

    /** The stored assets of the EVM chain [chainId] in [category]; a token's must also carry [contractAddress]. */
    suspend fun fetchAssets(chainId: Long, category: AssetCategory, contractAddress: String): List<Asset> =
        getEvmAssets(this, category, chainId, contractAddress)

    /** The stored EVM assets and their mapping, as the first-commit steps getEvmAssets and getEIP155ChainIds read them. */
    val coinRepository = EvmAssetQueries(assetDao)

    val assetMapper = EvmAssetMapper

    /** The chains' block heights read by the last syncs (FetchBlockHeightCoroutine). */
    private val blockHeights = BlockHeightCache()

    fun balanceCache(): BlockHeightCache = blockHeights

    /** The wallet of the chain [chainId], if there is one. */
    fun observeWallet(chainId: Long): Flow<Optional<EvmWallet>> =
        observeWallets().map { wallets -> Optional(wallets.firstOrNull { it.chainId == chainId }) }

    /** The wallet-id lookups of wallets.WalletProvider: the chain's coin wallet, or its token of contract [identity]. */
    override suspend fun findWalletById(chainId: Long): Optional<EvmWallet> = observeWallet(chainId).first()

    fun observeEvmWallets(chainId: Long): Flow<Optional<EvmWallet>> = observeWallet(chainId)

    suspend fun findWalletByIdentity(identity: String, chainId: Long): Optional<EvmErc20Token> =
        observeWalletsByChain(chainId, identity).first()

    fun observeWalletsByChain(chainId: Long, identity: String): Flow<Optional<EvmErc20Token>> = observeTokens().map { tokens ->
        Optional(tokens.firstOrNull { it.chainId == chainId && it.contractAddress.equals(identity, ignoreCase = true) })
    }

    /** Makes the wallet of the chain [chainId] from its stored coin asset (the first-commit step CreateWalletCoroutine). */
    suspend fun refreshCoin(chainId: Long): EvmWallet = CreateWalletCoroutine(this, chainId).invoke()

    /** The wallet of the chain [chainId]: the stored one, else a new one (GetOrCreateWalletCoroutine). */
    suspend fun loadWallet(chainId: Long): EvmWallet = GetOrCreateWalletCoroutine(this, chainId).fetch()

    /**
     * The wallet controller's entry for an EVM coin [asset]: the wallet of its chain [chainId], made when there is none
     * (new wallets take sorting 999, as the first-commit step makes them; [index] is the position the controller sorts them to).
     */
    suspend fun addToWallet(asset: Asset, index: Int, chainId: Long): EvmWallet = loadWallet(chainId)

    /**
     * The wallet controller's entry for ERC-20 [entries] (asset, sorting): each token's row under its chain's wallet, made first
     * when missing (the first-commit step CreateTokensCoroutine).
     */
    suspend fun addBatch(entries: List<Pair<Asset, Int>>): List<EvmErc20Token> = CreateTokensCoroutine(this, entries).invoke()

    /** The wallet list's sort position of the chain [chainId]'s wallet, or of a token (the sort steps of GetAddressesUseCase). */
    suspend fun updateSorting(position: Int, chainId: Long) = updateWalletSorting(this, chainId, position)

    suspend fun updateSortingItem(index: Int, wallet: EvmWallet) = updateSorting(index, wallet.chainId)

    suspend fun updateSortingItem(index: Int, token: EvmErc20Token) = updateTokenSortingOrder(this, token, index)

    suspend fun updateWalletPosition(position: Int, token: EvmErc20Token) = updateSortingItem(position, token)

    /** The wallets, each priced with its coin's rate in the selected fiat currency. */
    fun observeWallets(): Flow<List<EvmWallet>> =
        pricedWallets(tokenSource.observeWallets(), coinPriceDao, fiatCurrencyGateway, { it.shortName }) { it, quote ->
            EvmWallet(
                name = it.name, shortName = it.shortName, fiatName = quote.fiat.name(), fiatSymbol = quote.fiat.symbol(),
                fiatPrice = quote.fiatPrice, growth = quote.growth, decimals = it.decimals, sorting = it.status,
                lastSyncTime = it.createdAt, assetId = it.assetId, blockHeight = it.blockHeight, availableBalance = it.balance,
                address = it.address, lightIconUrl = "", darkIconUrl = "", chainId = it.updatedAt,
            )
        }

    /** A JSON-RPC call on [chainId]; the result as a number (hex quantity). */
    private suspend fun rpcNumber(chainId: Long, method: String, params: String): BigInteger =
        CoinUtils.hexToBigInteger(rawRpcCall(params, chainId, method, this, 1).trim('"'))

    /** Sync: the wallet's native balance on its chain into its row, with the sync time (and the chain's block height, with the history). */
    suspend fun syncWallet(wallet: EvmWallet) {
        val balance = rpcNumber(wallet.chainId, "eth_getBalance", "[\"${getAddress()}\", \"latest\"]")
        val row = tokenSource.observeWallets().first().first { it.walletId == wallet.serialize() }
        withContext(Dispatchers.IO) { tokenSource.updateWallet(row.copy(balance = balance)) }
        updateWalletLastSyncTime(this, System.currentTimeMillis(), wallet.chainId)
        // The account's native-coin history on the chain, replacing the stored one (first-commit InsertTransactionsCoroutine):
        // the internal transfers that contracts made to or from the account (first-commit fetchInternalTransactions), then its own transactions.
        if (assetSource != null) {
            val synced = wallet.copy(address = getAddress(), blockHeight = getBlockNumber(wallet.chainId))
            updateBlockHeight(this, synced.blockHeight, wallet)
            blockHeights.put(wallet.assetId, synced.blockHeight)
            InsertTransactionsCoroutine(this, wallet.chainId, fetchInternalTransactions(this, synced) + loadCoinTransactions(wallet)).insert()
        }
    }

    /** The account's native-coin transactions on the wallet's chain (proxy txlist), mapped by the first-commit TransactionMapper. */
    suspend fun loadCoinTransactions(wallet: EvmWallet): List<EvmTransaction2> {
        val asset = loadCoinInfo(wallet.chainId)
        val price = Optional(asset.value?.let { coinPriceDao.loadCoinPrice(it.id).firstOrNull() })
        val address = getAddress()
        return TransactionMapper().mapTransactions(
            proxyApi.getTransactions(wallet.assetId, address), asset, fiatCurrencyGateway.getSelectedFiatCurrency(),
            getBlockNumber(wallet.chainId), price, address,
        )
    }

    /** The stored native-coin transactions of every EVM wallet (the history's EVM rows). */
    fun observeCoinTransactions(): Flow<List<EvmTransaction2>> = observeTransactions(null)

    /** The account's private key, hex without "0x" (the send steps make their credentials from it). */
    suspend fun getPrivateKey(): String = credentials().ecKeyPair.privateKey.toString(16)

    /** The next nonce of [address] on [chainId] (pending transactions counted; the proxy's nonce route of the chain's coin, first-commit fetchNonce). */
    suspend fun getNonce(chainId: Long, address: String): BigInteger = fetchNonce(this, chainId, address)

    /** Broadcasts a signed transaction ("0x..." hex) on [chainId] (the proxy's broadcast route of the chain's coin, first-commit sendRawTx); returns its hash. */
    suspend fun sendTransaction(signedTransaction: String, chainId: Long): String = sendRawTx(chainId, signedTransaction)

    /** [sendTransaction] under the name the DEX swap and approve steps call it by. */
    override suspend fun sendRawTransaction(rawTx: String, chainId: Long): String = sendTransaction(rawTx, chainId)

    /** The raw transactions the DEX swap sent, per sending wallet id (swap.SubmitTransactionStep), until the chain lists them. */
    val sentRawTransactions = java.util.concurrent.ConcurrentHashMap<String, MutableList<String>>()

    /** Keeps a sent swap's raw transaction under its wallet's id. */
    override suspend fun saveTransaction(rawTx: String, walletId: String) {
        sentRawTransactions.getOrPut(walletId) { java.util.concurrent.CopyOnWriteArrayList() }.add(rawTx)
    }

    /** The stored coin wallet of [chainId] (the DEX swap's fee and balance checks, swap.FeeCalculator and exchange.provider.EthFeeEstimator). */
    override fun observeEvmWallet(chainId: Long): Flow<Optional<EvmWallet>> = observeWallet(chainId)

    /**
     * The chain id that Ethereum's node reports (eth_chainId): the chain of the Ethereum send's compiled steps
     * (app.erc20.send: fetchNonceCoroutine, invokeFourthCoroutine), which name no wallet.
     */
    suspend fun getChainId(): Long = rpcNumber(ETHEREUM_CHAIN_ID, "eth_chainId", "[]").toLong()

    /** [getChainId], [getNonce] and [getAddress] under the names the token send's compiled steps call them. */
    suspend fun fetchChainId(): Long = getChainId()

    suspend fun fetchNonce(chainId: Long, address: String): BigInteger = getNonce(chainId, address)

    suspend fun fetchSendData(): String = getAddress()

    /** Stores the wallet (AddressResolver's EVM branch). */
    override suspend fun updateWallet(wallet: EvmWallet) = addWallet(wallet)

    /** Stores the token (AddressResolver's ERC-20 branch). */
    override suspend fun insertAccount(token: EvmErc20Token) = addToken(token)

    /** Stores the token row of [token] (with its wallets row) under its chain's wallet ([EvmErc20Token.parentWalletId]). */
    suspend fun addToken(token: EvmErc20Token) {
        val rows = toLowercaseEntries(keySource.getIdCredential(), listOf(token))
        withContext(Dispatchers.IO) { walletSource.upsertTokens(rows) }
    }

    /** The ERC-20 tokens of every chain, each priced with its own rate in the selected fiat currency. */
    fun observeTokens(): Flow<List<EvmErc20Token>> =
        pricedWallets(walletSource.observeTokens(null, null), coinPriceDao, fiatCurrencyGateway, { it.shortName }) { it, quote ->
            // The DAO's row names are scrambled: precision = sorting, createdAt = last sync time, updatedAt = chain id.
            EvmErc20Token(
                contractAddress = it.contract, name = it.name, shortName = it.shortName, fiatName = quote.fiat.name(),
                fiatSymbol = quote.fiat.symbol(), availableBalance = it.balance, assetId = it.tokenAssetId,
                fiatPrice = quote.fiatPrice, growth = quote.growth, decimals = it.decimals, sorting = it.precision,
                lastSyncTime = it.createdAt, lightIconUrl = it.lightIconUrl.orEmpty(), darkIconUrl = it.darkIconUrl.orEmpty(),
                chainId = it.updatedAt, familyShortName = it.familyShortName, familyFullName = it.familyFullName,
                parentWalletId = it.parentWalletId,
                // As the first commit's app.mapping.AssetMapper2: the chain's light and dark icons (iconKey, networkName), and the
                // chain's dark and light colours (background, angle, foreground) when all four numbers are stored.
                additionalIcons = ImageUrls(it.iconKey, it.networkName),
                assetAppearance = if (it.sortOrder != null && it.familyId != null && it.maxConfirmations != null && it.minConfirmations != null)
                    AssetAppearance(AssetColors(it.sortOrder, it.familyId, it.tags.orEmpty()),
                        AssetColors(it.maxConfirmations, it.minConfirmations, it.extras.orEmpty()), it.walletAssetId, it.tokenAssetId)
                else null,
            )
        }

    /** Token sync: the account's balanceOf on the token's contract into its row. */
    suspend fun syncToken(token: EvmErc20Token) {
        val owner = Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(getAddress()), 64)
        val call = "[{\"to\": \"${token.contractAddress}\", \"data\": \"0x$BALANCE_OF$owner\"}, \"latest\"]"
        val balance = rpcNumber(token.chainId, "eth_call", call)
        val credentialId = keySource.getIdCredential()
        withContext(Dispatchers.IO) { walletSource.updateBalance(credentialId, token.contractAddress, balance, token.chainId) }
    }

    /** The native-coin transaction [hash] of [wallet]'s account (the transaction preview's EVM lookup, app.wallet.sync.fetchFirst). */
    suspend fun findCoinTransaction(hash: String, wallet: EvmWallet): EvmTransaction2 = loadCoinTransactions(wallet).first { it.hash == hash }

    /** The transfer [hash] of [token] (the transaction preview's token lookup, under the name app.wallet.sync.fetchSecond calls). */
    override suspend fun updateCredential(hash: String, token: EvmErc20Token): Erc20TokenTransaction = loadTransactions(token).first { it.hash == hash }

    /** The account's transfers of [token] (proxy token-txlist), as the sync stores them. */
    suspend fun loadTransactions(token: EvmErc20Token): List<Erc20TokenTransaction> = fetchTokenTransactions(this, token)

    // The names the first-commit fetchTransaction (one stored transaction of a wallet) reads: the chains' block heights, the
    // selected fiat, the history's mapper, and the chain coin's rate with its asset.
    val balanceCache: BlockHeightCache get() = blockHeights

    val fiatSource = FiatSource(fiatCurrencyGateway)

    class FiatSource(private val gateway: FiatCurrencyGateway) {
        fun getFiatCurrency() = gateway.getSelectedFiatCurrency()

        fun currentFiat() = gateway.getSelectedFiatCurrency()
    }

    /** The stored internal transfers (GetInternalTransactionsCoroutine reads a chain's). */
    val chainSource = InternalTransfers(internalTransactionDao)

    class InternalTransfers(private val dao: EvmInternalTransactionDao?) {
        suspend fun getTransactions(chainId: Long): List<BlockTransaction> = dao?.getTransactions(chainId).orEmpty()

        /** Stores internal transfers (first-commit saveInternalTransactions). */
        suspend fun insertAll(transactions: List<BlockTransaction>) {
            dao?.insertTransactions(ArrayList(transactions))
        }
    }

    /** The stored internal transfers of the chain [chainId], priced as history rows (GetInternalTransactionsCoroutine). */
    suspend fun getInternalTransactions(chainId: Long): List<EvmTransaction2> = GetInternalTransactionsCoroutine(this, chainId).fetch()

    /** The DeFi exchanges' rows (first-commit saveExchangeTransactions). */
    val balanceRepository = SwapRows(swapDao)

    class SwapRows(private val dao: SwapDao?) {
        suspend fun insertAll(transactions: List<SwapTransaction>) {
            dao?.insertSwaps(ArrayList(transactions))
        }
    }

    /** The wallets' native balances, as the first-commit balances step (updateBalances) stores them. */
    val walletBalanceDao = WalletBalances(tokenSource)

    class WalletBalances(private val dao: EvmWalletDao) {
        /** Stores [balance] (decimal text of the smallest units) in the row of the chain [chainId]'s wallet, if there is one. */
        suspend fun updateBalance(credentialId: Int, balance: String, chainId: Long) {
            dao.updateIndex(credentialId, balance, chainId)
        }
    }

    /** The stored token transfers and native-coin transactions under the names the first-commit fetchExchanges reads them. */
    fun observeAssets(chainId: Long?, contractAddress: String?): Flow<List<Erc20TokenTransaction>> =
        observeWalletTransactions(chainId, contractAddress)

    fun observeWalletSummary(chainId: Long?): Flow<List<EvmTransaction2>> = observeTransactions(chainId)

    val transactionMapper: TransactionMapper get() = TransactionMapper()

    /** [transactionMapper] under the name the first-commit CombinedTransactionFlow reads it. */
    override val coinMapper: TransactionMapper get() = transactionMapper

    /** The coin rate (first) and stored coin asset (second) of the chain [chainId], anew with each change of the assets. */
    fun observeRateAndAsset(chainId: Long): Flow<Pair<Optional<AssetPrice>, Optional<AssetInfo>>> =
        assetDao.observeAll(null, "coin").map { assets ->
            val asset = Optional(assets.firstOrNull { it.evmChainId == chainId })
            Optional(asset.value?.let { coinPriceDao.loadCoinPrice(it.id).firstOrNull() }) to asset
        }

    /** The stored transfer of hash [hash] on [wallet]'s chain, if there is one (FetchErc20TransactionCoroutine's lookup). */
    override suspend fun findCredentialByName(hash: String, wallet: EvmWallet): TransactionDetails? =
        tokenTransactionDao.observeTokenTransactions().first().firstOrNull { it.transactionHash == hash && it.createdAt == wallet.chainId }

    /** [loadTransactions] under the name the first-commit fetchErc20Transactions calls it. */
    suspend fun fetchTokenTransactions(token: EvmErc20Token): List<Erc20TokenTransaction> = fetchTokenTransactions(this, token)

    /** The stored token transfers by the asset id of their chain's wallet (fetchErc20Transactions takes their raw transactions from it). */
    val walletsCache = StoredTokenTransfers(this)

    class StoredTokenTransfers(private val gateway: EvmDataGateway) {
        suspend fun get(walletAssetId: String): List<Erc20TokenTransaction> {
            val chainId = gateway.observeWallets().first().firstOrNull { it.assetId == walletAssetId }?.chainId ?: return emptyList()
            return gateway.observeTokenTransactions().first().filter { it.chainId == chainId }
        }
    }

    /** Stores token transfers (evm_token_transactions) under [chainId]. */
    suspend fun saveTransactions(transactions: List<Erc20TokenTransaction>, chainId: Long) = saveTokenTransactions(transactions, chainId)

    /** Records [time] as the token's last sync time. */
    suspend fun updateSyncTime(token: EvmErc20Token, time: Long) = updateTokenLastSyncTime(this, token, time)

    /** The stored transfers of [token], newest first. */
    fun observeTokenTransactions(token: EvmErc20Token): Flow<List<Erc20TokenTransaction>> =
        tokenTransactionDao.observeTokenTransactions().map { rows -> rows.filter { it.isOf(token) }.map { it.shownAs(token) } }

    /**
     * The history's reads of app.wallet.balance.WalletBalanceAggregator (the first commit's app.transaction3.WalletDao
     * names): the stored native-coin transactions of the chain [chainId] (every chain's when null).
     */
    override fun observeTransactions(chainId: Long?): Flow<List<EvmTransaction2>> =
        CombinedTransactionFlow(
            arrayOf<Flow<*>>(
                assetSource?.observeTransactionsByType(12, chainId) ?: flowOf(emptyList<Any>()),
                internalTransactionDao?.observeTransactions(chainId) ?: flowOf(emptyList<Any>()),
                coinPriceDao.observeCoinPriceList(),
                fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
                assetDao.observeAll(null, "coin"),
                tokenTransactionDao.observeTokenTransactionHashes(12, chainId),
            ),
            this
        )

    /** The stored token transfers on the chain [chainId] (any when null) of the token contract [contractAddress] (any when null). */
    fun observeWalletTransactions(chainId: Long?, contractAddress: String?): Flow<List<Erc20TokenTransaction>> =
        observeTokenTransactions().map { list ->
            list.filter { (chainId == null || it.chainId == chainId) && (contractAddress == null || it.contractAddress.equals(contractAddress, ignoreCase = true)) }
        }

    /**
     * The DeFi exchanges (a coin or token sent and another received in one transaction) of [address] on [chainId]. The
     * first commit's fetchExchanges (app/evm/data/FetchExchangesSuspend.kt) pairs them from the stored transfers and
     * saveExchangeTransactions stores them, but no step of the build runs either: none yet.
     */
    override fun observePendingTransactions(address: String?, chainId: Long?): Flow<List<ExchangeTransaction>> = flowOf(emptyList())

    /** The stored transfers of every token, newest first, each priced with its token's rate in the selected fiat (the history's rows). */
    fun observeTokenTransactions(): Flow<List<Erc20TokenTransaction>> =
        combine(observeTokens(), tokenTransactionDao.observeTokenTransactions()) { tokens, rows ->
            rows.mapNotNull { row -> tokens.firstOrNull { row.isOf(it) }?.let { row.shownAs(it) } }
        }

    // Row names are scrambled (see saveTokenTransactions): index = decimals, coinName = symbol, status = type, createdAt = chain id.
    private fun TransactionDetails.isOf(token: EvmErc20Token) =
        createdAt == token.chainId && contractAddress.equals(token.contractAddress, ignoreCase = true)

    private fun TransactionDetails.shownAs(token: EvmErc20Token) = Erc20TokenTransaction(
        transactionHash, contractAddress, value, index, coinName, token.fiatName, value.toFiat(index, token.fiatPrice),
        timestamp, addressFrom, addressTo, fee, rawTx, BigDecimal.ZERO, confirmations,
        token.fiatSymbol, TransactionType.fromCode(status), lightIconUrl, darkIconUrl, walletId,
        token.familyFullName, assetId, createdAt, token.familyShortName,
    )

    /** The chain's latest block number. */
    suspend fun getBlockNumber(chainId: Long): BigInteger = rpcNumber(chainId, "eth_blockNumber", "[]")

    /** The chain's gas price in wei (the fee of a send = gas used x this). */
    suspend fun getGasPrice(chainId: Long): BigInteger = rpcNumber(chainId, "eth_gasPrice", "[]")

    /**
     * The fee of sending [amount] (the asset's smallest units) of [asset] to [recipient] (by default the account itself)
     * on the asset's chain, in wei as text (app.wallet3.WalletTaskContinuation): the chain's gas estimate of the transfer,
     * a coin's value transfer or a token's ERC-20 transfer call to its contract, at the chain's gas price.
     */
    suspend fun fetchFee(asset: Asset, recipient: String? = null, amount: Long): String {
        val chainId = asset.evm?.chainId ?: ETHEREUM_CHAIN_ID
        val from = getAddress()
        val to = recipient ?: from
        val call = if (asset.category == AssetCategory.TOKEN) {
            val data = org.web3j.abi.FunctionEncoder.encode(org.web3j.abi.datatypes.Function("transfer",
                listOf(org.web3j.abi.datatypes.Address(to), org.web3j.abi.datatypes.generated.Uint256(BigInteger.valueOf(amount))), emptyList()))
            """{"from":"$from","to":"${asset.contract}","data":"$data"}"""
        } else {
            """{"from":"$from","to":"$to","value":"${Numeric.toHexStringWithPrefix(BigInteger.valueOf(amount))}"}"""
        }
        val gas = rpcNumber(chainId, "eth_estimateGas", "[$call]")
        return gas.multiply(getGasPrice(chainId)).toString()
    }

    /** Logout: nothing is kept in memory; the rows go with the credential. */
    suspend fun clear() = Unit

    // The names the WalletConnect steps (session3) give these: the chains offered to dapps, the account, the wallet of a
    // request's chain and, when there is none, the chain's coin asset to enable.
    /** The EIP-155 chain ids of the stored EVM coins. */
    suspend fun allWallets(): List<Long> = getEIP155ChainIds(this)

    override suspend fun loadAllWallets(): List<Long> = allWallets()

    suspend fun activeWalletId(): String = getAddress()

    override suspend fun getActiveWalletId(): String = getAddress()

    override suspend fun getActiveAccountId(): String = getAddress()

    /** The stored wallet of the chain [chainId], empty when that chain is not enabled. */
    suspend fun awaitRequest(chainId: Long): Optional<app.wallet10.Wallet> = observeWallet(chainId).first()

    override suspend fun deleteTransactions(chainId: Long, category: AssetCategory, contractAddress: String?): List<Asset> =
        fetchAssets(chainId, category, contractAddress.orEmpty())

    // The rest of app.transaction3.WalletDao (its decompiled names; the first commit's evm.EvmDataGateway and the callers' steps show the work).
    /** The DeFi exchanges of [address] on the chain [id] (any when null), as [observePendingTransactions] finds them. */
    override fun observeTransactions(address: String?, id: Long?): Flow<List<ExchangeTransaction>> = observePendingTransactions(address, id)

    /** The gas limit of a call [data] to [to] carrying [value] on [chainId] (app.walletconnect.decode.DecodeParamsStep4Continuation). */
    override suspend fun insertTokenBalance(chainId: Long, to: String?, data: String?, value: BigInteger?): Any =
        EstimateGasCoroutine(this, chainId, to.orEmpty(), value, data.orEmpty()).invoke()

    /** A dapp's JSON-RPC call [method] with [params] on [chainId] under the request id [requestId]; its result as text (session3's no-dialog calls). */
    override suspend fun insertChain(chainId: Long, method: String, params: String, requestId: Long): Any =
        rawRpcCall(params, chainId, method, this, requestId)

    /** The stored native-coin transactions of the chain [chainId] (app.erc20.send.CheckEthHasPendingTransaction). */
    override suspend fun getTransactions(chainId: Long): List<EvmTransaction2> = observeTransactions(chainId).first()

    /** Drops the remembered block height of the asset [assetId] (the first commit's evm.EvmDataGateway.setActiveAddress). */
    override fun setActiveAddress(assetId: String) = blockHeights.remove(assetId)

    /** Stores [balance] as the native balance of [wallet]'s row. */
    override suspend fun updateBalance(wallet: EvmWallet, balance: BigInteger) {
        val row = tokenSource.observeWallets().first().first { it.walletId == wallet.serialize() }
        withContext(Dispatchers.IO) { tokenSource.updateWallet(row.copy(balance = balance)) }
    }

    /** The gas data of sending [amount] with [data] from [from] to [to] on [chainId] ([contract]'s token in [category]; the walletconnect request's fee, SendWalletRequestCoroutine). */
    override suspend fun insertTransaction(
        chainId: Long, category: AssetCategory, contract: String?, from: String?, to: String?, amount: BigInteger?, nonce: String?, data: String?,
    ): Any = fetchGasData(this, chainId, category, amount, from.orEmpty(), to.orEmpty(), data.orEmpty(), contract.orEmpty(), nonce.orEmpty())

    /** Loads and stores the transfers of [token] (as the first commit's app.erc20.send.SyncErc20TokenSaveCoroutine). */
    override suspend fun insertCredential(token: EvmErc20Token) = saveTransactions(loadTransactions(token), token.chainId)

    /** The next nonce of [address] on [chainId] (app.exchange.approve.ApproveCoroutine3). */
    override suspend fun findByIdAndName(chainId: Long, address: String): Any = getNonce(chainId, address)

    /** Drops the stored token transfers of [wallet]'s chain. */
    override suspend fun deleteCredential(wallet: EvmWallet) = withContext(Dispatchers.IO) { tokenTransactionDao.deleteTokenTransactions(wallet.chainId) }

    /** Removes [wallet]'s row (as the first commit's evm.RemoveWalletTask). */
    override suspend fun deleteWallet(wallet: EvmWallet) = withContext(Dispatchers.IO) { tokenSource.findByKey(wallet.serialize()) }

    /** Stores the DeFi exchanges [items] ([saveAccounts]). */
    override suspend fun upsertAccounts(items: List<*>) = saveAccounts(items)

    /** Removes the rows of the ERC-20 tokens [items] (as the first commit's evm.RemoveTokenTask). */
    override suspend fun deleteAccounts(items: List<*>) = withContext(Dispatchers.IO) {
        items.forEach { walletSource.findByKey((it as EvmErc20Token).serialize()) }
    }

    /** Records now as the last DeFi sync of the chain [chainId] ([setLastSyncTime]). */
    override suspend fun updateAccount(chainId: Long) = setLastSyncTime(System.currentTimeMillis(), chainId)

    /** The stored ERC-20 tokens of every chain. */
    override suspend fun getErc20Tokens(): List<EvmErc20Token> = observeTokens().first()

    /** The DeFi exchanges paired from the stored transfers of the chain [chainId] (first-commit fetchExchanges). */
    override suspend fun fetchAccounts(chainId: Long): List<Any> = fetchExchanges(chainId)

    /** Stores the DeFi exchanges [accounts] (first-commit saveExchangeTransactions). */
    @Suppress("UNCHECKED_CAST")
    override suspend fun saveAccounts(accounts: List<Any?>) = saveExchangeTransactions(accounts as List<ExchangeTransaction>)

    /** Records [time] as the last sync of the chain [chainId]'s wallet. */
    override suspend fun setLastSyncTime(time: Long, chainId: Long) = updateWalletLastSyncTime(this, time, chainId)

    companion object {
        /** BIP 44 account of Ethereum (coin type 60), used on every EVM chain. */
        const val DERIVATION_PATH = "44'/60'/0'/0/0"

        /** Selector of ERC-20 balanceOf(address). */
        const val BALANCE_OF = "70a08231"

        /** Ethereum mainnet's chain id. */
        const val ETHEREUM_CHAIN_ID = 1L
    }
}
