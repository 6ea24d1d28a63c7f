package solana.data

import app.asset4.Asset
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.model.belvidor.BelviDorRequest
import app.solana.api.SolanaApi
import app.transaction.TransactionType
import app.transaction.mapping.TransactionMapper
import app.transaction4.AccountInfoModel
import app.transaction4.IntegerAmountTransaction
import app.transaction4.SessionRepository
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.wallet10.AddressType
import common.Optional
import crypto.curve.PrivateKey2
import db.AssetInfo
import db.AssetPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import solana.BaseTransactionDao
import solana.SolanaTransactionEntity
import solana.SolanaWalletDao
import solana.TransactionDao as SolanaTokenTransactionDao
import solana.TransactionDto
import solana.SolanaTokenTransaction as TokenTransactionEntity
import app.transaction4.SolanaTokenTransaction
import kotlinx.coroutines.reactive.asFlow
import solana.WalletDao as SolanaTokenDao
import storage.AppStorage
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Implements the Solana gateway over the local DAOs (solana_wallets, solana_transactions,
 * solana_tokens) and the Solana proxy API, moving storage and network work onto Dispatchers.IO.
 * The account key is derived from the first stored credential's seed.
 */
class SolanaDataGateway(
    val credentialDao: CoinUsdRateDaoContract,
    val solanaWalletDao: SolanaWalletDao,
    val assetDao: AssetDao,
    val dbAssetMapper: AppStorage,
    val solanaTransactionDao: BaseTransactionDao,
    val coinUsdRateDao: CoinPriceDao,
    val solanaApi: SolanaApi,
    val solanaTransactionsMapper: TransactionMapper,
    val solanaTokenDao: SolanaTokenDao,
    val solanaTokenTransactionDao: SolanaTokenTransactionDao,
    val fiatCurrencyGateway: FiatCurrencyGateway,
) : SessionRepository {

    private var cachedKey: PrivateKey2? = null
    private val keyMutex = Mutex()

    private suspend fun credentialId(): Int = credentialDao.getIdCredential()

    /**
     * The account key: SLIP-0010 Ed25519 derivation of the seed along m/44'/501'/0' (hardened
     * steps only), derived once and kept for the gateway's lifetime.
     */
    override suspend fun getPrivateKey(): PrivateKey2 = keyMutex.withLock {
        cachedKey ?: withContext(Dispatchers.IO) {
            val seed = credentialDao.getAllCredentials().first().seed.bytes
            var node = hmacSha512("ed25519 seed".toByteArray(), seed)
            for (index in intArrayOf(44, 501, 0)) {
                val data = ByteBuffer.allocate(37).put(0).put(node, 0, 32).putInt(index or 0x80000000.toInt()).array()
                node = hmacSha512(node.copyOfRange(32, 64), data)
            }
            PrivateKey2.fromBytes(node.copyOfRange(0, 32))
        }.also { cachedKey = it }
    }

    private fun hmacSha512(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA512").run {
            init(SecretKeySpec(key, "HmacSHA512"))
            doFinal(data)
        }

    override suspend fun getAddress(): String = getPrivateKey().publicKey.toBase58()

    /** The stored SOL asset ("sol" family, "coin" category) with its USD price. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun assetFlow(): Flow<Pair<Optional<AssetPrice>, Optional<AssetInfo>>> =
        assetDao.observeAll("sol", "coin").flatMapLatest { assets ->
            val asset = assets.firstOrNull()
            val prices = if (asset != null) coinUsdRateDao.observeCoinPricesByName(asset.id) else flowOf(emptyList())
            prices.map { Pair(Optional(it.firstOrNull()), Optional(asset)) }
        }

    override fun observeWallets(): Flow<List<SolanaWallet>> = combine(
        solanaWalletDao.getWallets(99),
        assetFlow(),
        fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
    ) { rows, prices, fiat ->
        val address = getAddress()
        rows.mapNotNull { toWallet(it, prices, fiat, address) }
    }.flowOn(Dispatchers.IO)

    override suspend fun getWallets(): List<SolanaWallet> = observeWallets().first()

    /** A stored wallet row shown with its asset and the price in the selected fiat; null without the asset. */
    private fun toWallet(
        row: solana.SolanaWallet,
        prices: Pair<Optional<AssetPrice>, Optional<AssetInfo>>,
        fiat: FiatCurrency,
        address: String,
    ): SolanaWallet? {
        val info = prices.second.value ?: return null
        val rate = prices.first.value
        return SolanaWallet(
            name = info.name,
            shortName = info.shortName,
            assetId = info.id,
            lightIconUrl = info.lightLogo ?: "",
            darkIconUrl = info.darkLogo ?: "",
            fiatName = fiat.code,
            fiatSymbol = fiat.symbol,
            fiatPrice = rate?.price?.multiply(fiat.rate) ?: BigDecimal.ZERO,
            growth = rate?.change24h ?: BigDecimal.ZERO,
            decimals = info.decimals,
            sorting = row.sorting,
            lastSyncTime = row.lastSyncTime,
            derivation = AddressType.SINGLE_ADDRESS,
            isCashback = info.isCashback,
            availableBalance = row.balance,
            blockHeight = row.blockHeight,
            address = address,
        )
    }

    override suspend fun createWallet(asset: Asset?, sorting: Int): SolanaWallet = withContext(Dispatchers.IO) {
        val walletAsset = asset ?: dbAssetMapper.toAsset(assetDao.observeAll("sol", "coin").first().first())
        val wallet = SolanaWallet(
            name = walletAsset.name,
            shortName = walletAsset.shortName,
            assetId = walletAsset.identifier,
            lightIconUrl = walletAsset.lightLogo ?: "",
            darkIconUrl = walletAsset.darkLogo ?: "",
            decimals = walletAsset.decimals,
            sorting = sorting,
            assetAppearance = walletAsset.appearance,
            address = getAddress(),
        )
        solanaWalletDao.addWallet(solana.SolanaWallet(credentialId(), BigInteger.ZERO, BigInteger.ZERO, sorting,
            wallet.assetId, 0L, wallet.id))
        wallet
    }

    override suspend fun fetchAccountInfo(): AccountInfoModel = withContext(Dispatchers.IO) {
        // An address the cluster does not know yet has no value: its balance is zero.
        AccountInfoModel(solanaApi.getAccount(getAddress()).value?.lamports ?: BigInteger.ZERO)
    }

    override suspend fun saveAccountInfo(accountInfo: AccountInfoModel) {
        withContext(Dispatchers.IO) {
            val id = credentialId()
            solanaWalletDao.updateBalance(accountInfo.balance, id)
        }
    }

    override suspend fun fetchTransactions(wallet: SolanaWallet): List<IntegerAmountTransaction> = withContext(Dispatchers.IO) {
        val response = solanaApi.fetchTransactions(getAddress(), "")
        val fiat = fiatCurrencyGateway.getSelectedFiatCurrency()
        val price = assetFlow().first().first.value?.price ?: BigDecimal.ZERO
        solanaTransactionsMapper.toTransactionModels(response, wallet)
            .filterIsInstance<SolanaTransfer.NativeTransfer>()
            .map { transfer ->
                val rate = fiat.rate.multiply(price)
                IntegerAmountTransaction(
                    wallet.decimals, transfer.timestamp, transfer.transactionHash, wallet.shortName, fiat.code, fiat.symbol,
                    transfer.addressFrom, transfer.addressTo, wallet.id, wallet.darkIconUrl, wallet.lightIconUrl,
                    wallet.name, wallet.assetId,
                    transfer.amount.toBigDecimal().scaleByPowerOfTen(-wallet.decimals).multiply(rate),
                    transfer.feeValue.toBigDecimal().scaleByPowerOfTen(-wallet.decimals).multiply(rate),
                    transfer.amount, transfer.feeValue, transfer.fee, transfer.type,
                )
            }
    }

    override suspend fun saveTransactions(transactions: List<IntegerAmountTransaction>) {
        withContext(Dispatchers.IO) {
            val id = credentialId()
            val rows = transactions.map { tx ->
                SolanaTransactionEntity(id, tx.hash, tx.value, tx.date, tx.addressFrom, tx.addressTo, tx.fee,
                    tx.confirmations, tx.type.code, 0L, tx.walletId)
            }
            solanaTransactionDao.replaceTransactions(ArrayList(rows))
        }
    }

    override fun observeTransactions(): Flow<List<IntegerAmountTransaction>> = combine(
        solanaTransactionDao.observeTransactions(TransactionType.SEND_PENDING.code),
        assetFlow(),
        fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
    ) { rows, prices, fiat ->
        val asset = prices.second.value
        if (asset == null) {
            emptyList()
        } else {
            // A missing price makes every fiat amount zero instead of dropping the history.
            val rate = fiat.rate.multiply(prices.first.value?.price ?: BigDecimal.ZERO)
            rows.map { tx ->
                IntegerAmountTransaction(
                    asset.decimals, tx.date, tx.transactionHash, asset.shortName, fiat.code, fiat.symbol,
                    tx.addressFrom, tx.addressTo, tx.walletId, asset.darkLogo ?: "", asset.lightLogo ?: "", asset.name, asset.id,
                    tx.value.toBigDecimal().scaleByPowerOfTen(-asset.decimals).multiply(rate),
                    tx.fee.toBigDecimal().scaleByPowerOfTen(-asset.decimals).multiply(rate),
                    tx.value, tx.fee, tx.confirmations, TransactionType.fromCode(tx.txType),
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchTokenBalances(): HashMap<String, BigInteger> = withContext(Dispatchers.IO) {
        val balances = HashMap<String, BigInteger>()
        solanaApi.getTokens(getAddress()).forEach { (mint, account) ->
            balances[mint] = account.balance?.toBigInteger() ?: BigInteger.ZERO
        }
        balances
    }

    override suspend fun saveTokenBalances(balances: HashMap<String, BigInteger>) {
        withContext(Dispatchers.IO) { solanaTokenDao.updateWalletBalances(credentialId(), balances) }
    }

    override fun observeTokens(): Flow<List<SolanaToken>> = solanaTokenDao.getSolanaTokens(null).map { rows ->
        rows.map { row ->
            SolanaToken(
                name = row.name,
                shortName = row.shortName,
                fiatName = row.fiatCode.orEmpty(),
                fiatSymbol = row.fiatSymbol.orEmpty(),
                assetId = row.tokenAssetId,
                fiatPrice = row.price?.multiply(row.fiatRate ?: BigDecimal.ONE) ?: BigDecimal.ZERO,
                growth = row.change24h ?: BigDecimal.ZERO,
                decimals = row.decimals,
                sorting = row.sorting,
                lastSyncTime = row.lastSyncTime,
                lightIconUrl = row.lightLogo.orEmpty(),
                darkIconUrl = row.darkLogo.orEmpty(),
                additionalIcons = null,
                assetAppearance = null,
                availableBalance = row.balance,
                parentWalletId = row.parentWalletId,
                contractAddress = row.contractAddress,
            )
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun createTokens(assets: List<Pair<Asset, Int>>): List<SolanaToken> = withContext(Dispatchers.IO) {
        if (assets.isEmpty()) return@withContext emptyList()
        val wallet = getWallets().firstOrNull() ?: createWallet(null, 0)
        val id = credentialId()
        val tokens = assets.map { (asset, sorting) ->
            SolanaToken(
                name = asset.name,
                shortName = asset.shortName,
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
        solanaTokenDao.updateSolanaTokenList(tokens.map {
            TransactionDto(id, it.sorting, it.availableBalance, it.lastSyncTime, it.serialize(), wallet.id, it.contractAddress, it.assetId)
        })
        tokens
    }

    override suspend fun fetchTokenTransactions(token: SolanaToken): List<SolanaTokenTransaction> = withContext(Dispatchers.IO) {
        val wallet = getWallets().first()
        val response = solanaApi.fetchTransactions(getAddress(), "")
        val fiat = fiatCurrencyGateway.getSelectedFiatCurrency()
        val solPrice = assetFlow().first().first.value?.price ?: BigDecimal.ZERO
        solanaTransactionsMapper.toTransactionModels(response, wallet)
            .filterIsInstance<SolanaTransfer.TokenTransfer>()
            .filter { it.contractAddress == token.contractAddress }
            .map { transfer ->
                val feeFiat = transfer.feeValue.toBigDecimal().scaleByPowerOfTen(-wallet.decimals).multiply(fiat.rate.multiply(solPrice))
                SolanaTokenTransaction(
                    transfer.transactionHash, token.shortName, fiat.code,
                    transfer.amount.toBigDecimal().scaleByPowerOfTen(-token.decimals).multiply(token.fiatPrice),
                    transfer.timestamp, transfer.addressFrom, transfer.addressTo, feeFiat, transfer.fee, fiat.symbol, transfer.type,
                    token.lightIconUrl, token.darkIconUrl, token.serialize(), token.name, token.assetId, token.contractAddress, transfer.amount,
                    token.decimals, transfer.feeValue, wallet.shortName, wallet.decimals, wallet.assetId,
                )
            }
    }

    override suspend fun saveTokenTransactions(transactions: List<SolanaTokenTransaction>) {
        withContext(Dispatchers.IO) {
            val id = credentialId()
            solanaTokenTransactionDao.insertTransactions(transactions.map { tx ->
                TokenTransactionEntity(id, tx.contractAddress, tx.value, tx.date, tx.addressFrom, tx.addressTo, tx.hash, tx.fee,
                    tx.confirmations, tx.type.code, tx.walletId, tx.assetId, tx.nativeCurrencyAssetId)
            })
        }
    }

    override fun observeTokenTransactions(contract: String?): Flow<List<SolanaTokenTransaction>> =
        solanaTokenTransactionDao.getTransactions(contract).asFlow().map { rows ->
            rows.map { row ->
                // Prices are in USD; the selected fiat's rate converts them.
                val fiatRate = row.fiatRate ?: BigDecimal.ONE
                SolanaTokenTransaction(
                    row.hash, row.tokenShortName, row.fiatCode.orEmpty(),
                    row.value.toBigDecimal().scaleByPowerOfTen(-row.decimals).multiply(row.price ?: BigDecimal.ZERO).multiply(fiatRate),
                    row.timestamp, row.addressFrom, row.addressTo, BigDecimal.ZERO, row.confirmations, row.fiatSymbol.orEmpty(),
                    TransactionType.fromCode(row.status), row.lightLogo.orEmpty(), row.darkLogo.orEmpty(), row.walletId,
                    row.tokenName, row.assetId, row.contract, row.value, row.decimals, row.fee, row.walletShortName,
                    row.walletDecimals, row.walletAssetId,
                )
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun updateLastSyncTime(time: Long) {
        withContext(Dispatchers.IO) {
            val id = credentialId()
            solanaWalletDao.updateSyncTime(id, time)
        }
    }

    override suspend fun updateTokenLastSyncTime(token: SolanaToken, time: Long) {
        withContext(Dispatchers.IO) { solanaTokenDao.updateLastSyncTime(credentialId(), time, token.contractAddress) }
    }

    override suspend fun getFee(): BigInteger = solanaApi.getFees().await().value ?: BigInteger.ZERO

    override suspend fun getBlockhash(): String = solanaApi.getLastBlock().map(NonNullStringMapper).await()

    override suspend fun getTokenAccount(owner: String, mint: String): Optional<String> =
        Optional(solanaApi.getTokenAccount(mint, owner).await().value)

    override suspend fun sendTransaction(rawTx: String): String =
        withContext(Dispatchers.IO) { SendRawTxJob(this@SolanaDataGateway, rawTx).run() }
}
