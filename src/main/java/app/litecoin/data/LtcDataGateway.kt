package app.litecoin.data

import address.AddressType
import app.asset4.Asset
import app.bitcoin.LtcFee
import app.bitcoin.LtcWallet
import app.bitcoin.pricedWallets
import app.bitcoin.signPayment
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.db.ltc.DbLtcTransactionEntity
import app.fee.FeeLevel
import app.fiat.FiatCurrencyGateway
import app.litecoin.mapper.LtcWalletEntityMapper
import app.ltc.api.LtcApi
import app.network.LitecoinParams
import app.wallet.model2.XpubKeysResponse
import bits.AddressCodec
import data.dao.LtcTransactionDao
import data.dao.LtcWalletDao
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.asset4.CoinType
import app.bitcoin.LtcTransaction
import app.fiat.FiatCurrency
import app.litecoin.mapper.LtcTransactionMapper
import common.Optional
import db.AssetInfo
import db.AssetPrice
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ltc.model.LtcAddressModel
import java.math.BigDecimal
import java.math.BigInteger
import app.bitcoin.AddressInfo
import address.TxInput
import app.errors.LtcFeeCalculator
import app.transfer.TxReceipt
import app.wallet10.CalculateStatus
import app.wallet10.Wallet
import app.wallet2.WalletRepository
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * The Litecoin gateway: the wallet rows in litecoin_wallets (one per address type), history in
 * litecoin_transactions, keys derived from the stored seed (44'/2'/0' legacy, 84'/2'/0' native
 * segwit), and the backend's Litecoin proxy ([api]: xpub/zpub utxo and txs queries, broadcast).
 * The per-step work is in the functions of this package (fetchUtxo, fetchTransactions,
 * InsertTransactions, updateLtcBalance, setIndexes, updateWalletLastSyncTime, sendRawTx). The
 * constructor takes the types of app/di12/WalletRepositoryProvider that exist, in its order.
 */
class LtcDataGateway(
    val api: LtcApi,
    val credentialDao: CoinUsdRateDaoContract,
    val walletDao: LtcWalletDao,
    val transactionDao: LtcTransactionDao,
    val coinPriceDao: CoinPriceDao,
    val fiatCurrencyGateway: FiatCurrencyGateway,
    val assetDao: AssetDao,
) : WalletRepository {

    /**
     * The graph's form (app.di12.WalletRepositoryProvider): the backend's Litecoin API first, the mappers the
     * gateway's steps do without, and the block book API, a second client of the same API.
     */
    constructor(
        api: LtcApi, credentialDao: CoinUsdRateDaoContract, walletDao: LtcWalletDao, transactionDao: LtcTransactionDao,
        coinPriceDao: CoinPriceDao, fiatCurrencyGateway: FiatCurrencyGateway, assetMapper: Any, ltcTransactionMapper: Any,
        transactionMapper: Any, ltcAddressTransactionMapper: Any, feeMapper: Any, assetDao: AssetDao, transactionMapper2: Any,
        addressBalanceMapper: Any, blockBookApi: LtcApi, transactionMapperGa: Any,
    ) : this(api, credentialDao, walletDao, transactionDao, coinPriceDao, fiatCurrencyGateway, assetDao)
    /** The account key of [seed] for wallets of [type]. */
    fun deriveChain(seed: ByteArray, type: AddressType): Chain = Chain.fromSeed(
        seed, when (type) {
            AddressType.P2PKH -> "44'/2'/0'"
            AddressType.P2WPKH -> "84'/2'/0'"
        }
    )

    /** The address of [key] for wallets of [type] (L... Base58 or ltc1... bech32). */
    fun addressOf(type: AddressType, key: Chain): String = when (type) {
        AddressType.P2PKH -> AddressCodec.encode(LitecoinParams.INSTANCE.getPubKeyVersion(), key.hash)
        AddressType.P2WPKH -> WalletKeyDeriver().invoke(type, key) as String
    }

    /** Every transaction page of [xpub], merged into the first page's answer. */
    suspend fun fetchAllPages(xpub: String): XpubKeysResponse =
        app.bitcoin.fetchAllPages { api.getTransactions(xpub, it, PAGE_SIZE) }

    /** Stores the wallet row of [wallet] (and its wallets-table entry). */
    suspend fun addToWallet(wallet: LtcWallet) {
        val row = LtcWalletEntityMapper.toEntity(credentialDao.getIdCredential(), wallet)
        withContext(Dispatchers.IO) { walletDao.insert(row) }
    }

    /**
     * The wallet controller's Litecoin entry: a new native segwit wallet of [asset] at sort position [index] (first-commit
     * createWallet; the app's Litecoin wallets are P2WPKH, whatever [addressType] the controller passes).
     */
    override suspend fun addToWallet(asset: Asset, index: Int, addressType: AddressType): LtcWallet = createWallet(index, asset)

    /** Stores [index] as the wallet list's sort position of [wallet] (the sort steps of GetAddressesUseCase). */
    override suspend fun updateSortingItem(index: Int, wallet: LtcWallet) = updateAddressPosition(index, wallet.addressType)

    /** Stores [position] as the sort position of the wallet with addresses of [addressType]. */
    suspend fun updateAddressPosition(position: Int, addressType: AddressType) {
        observeWallets().first().filter { it.addressType == addressType }.forEach { addToWallet(it.also { wallet -> wallet.sorting = position }) }
    }

    /** The wallets, priced with the LTC rate in the selected fiat currency. */
    override fun observeWallets(): Flow<List<LtcWallet>> =
        pricedWallets(walletDao.observeAll2(), coinPriceDao, fiatCurrencyGateway, { "LTC" }) { it, quote ->
            LtcWallet(
                name = it.name, shortName = it.shortName, fiatName = quote.fiat.name(), fiatSymbol = quote.fiat.symbol(),
                fiatPrice = quote.fiatPrice, growth = quote.growth,
                decimals = it.decimals, sorting = it.sorting, lastSyncTime = it.lastSyncTime, description = it.description,
                assetId = it.assetId, blockHeight = it.blockHeight, availableBalance = it.balance,
                addressType = AddressType.fromValue(it.addressType), inIndex = it.inIndex, outIndex = it.outIndex,
            )
        }

    /** The history mapper of [observeTransactions]. */
    @JvmField
    val itemsMapper = LtcTransactionMapper

    /**
     * The stored history of [addressType] (every type when null), newest first, priced with the LTC asset's rate in the selected
     * fiat (first-commit observeTransactions$2: rows + (asset, prices) + fiat).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun observeTransactions(addressType: AddressType?): Flow<List<LtcTransaction>> = combine(
        transactionDao.observeAll().map { rows -> rows.filter { addressType == null || it.addressType == addressType.value } },
        flow { assetDao.observeAll(CoinType.LTC_SEGWIT.storedValue, "coin").collect(FirstAssetCollector<Unit>(this)) }
            .transformLatest { ObserveTransactionsFlow(this@LtcDataGateway)(this, it) },
        fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
        ObserveTransactionsCoroutine(null, this)
            as suspend (List<DbLtcTransactionEntity>, Pair<Optional<AssetInfo>, List<AssetPrice>>, FiatCurrency) -> List<LtcTransaction>,
    )

    /**
     * Sync: the unspent outputs and the history of the wallet's account from the node proxy; the
     * history goes to litecoin_transactions, the confirmed outputs' sum to the wallet's balance.
     */
    suspend fun syncWallet(wallet: LtcWallet) {
        val utxos = fetchUtxo(wallet)
        InsertTransactions(this, fetchTransactions(wallet))()
        // Outputs of unconfirmed transactions (no block height yet) are not spendable balance.
        val confirmed = utxos.filter { it.blockHeight.signum() > 0 }.sumOf { it.value }
        updateLtcBalance(java.math.BigInteger.ZERO, confirmed, wallet.addressType)
    }

    /**
     * Records [time] as the last sync of the wallet of [addressType]: the sync's last step, under the name the first-commit
     * SyncLtcWalletDelayContinuation calls it (as Bitcoin's BtcWalletSyncContinuation2 calls updateLastSyncTime).
     */
    override suspend fun refreshFees(time: Long, addressType: AddressType) = updateWalletLastSyncTime(addressType, time)

    /** Receive branch (84'/2'/0'/0) of the native segwit account: the chain of the incoming addresses (first-commit InChainFetch). */
    override suspend fun getInChain(): Chain = withContext(Dispatchers.Default) { InChainFetch(this@LtcDataGateway)() }

    /** Change branch (84'/2'/0'/1) of the native segwit account (first-commit OutChainFetch; getChangeAddress derives from it). */
    suspend fun getChain(): Chain = withContext(Dispatchers.Default) { OutChainFetch(this@LtcDataGateway)() }

    /** The change branch, under the name the first-commit LtcSyncByAddressees calls it. */
    override suspend fun getOutChain(): Chain = getChain()

    /** The receive branch, under the name the first-commit ReceiveAddressFetch calls it. */
    override suspend fun loadWalletHistory(): Chain = getInChain()

    override suspend fun loadPendingTransactions(): Chain = getInChain()

    override suspend fun estimateTransaction(balance: BigInteger, pending: BigInteger, addressType: AddressType) =
        updateLtcBalance(pending, balance, addressType)

    override suspend fun fetchTokenPage(inIndex: Int, outIndex: Int, addressType: AddressType) = setIndexes(inIndex, outIndex, addressType)

    override fun saveTransactions(inputs: List<TxInput>, addressType: AddressType) {
        outputs = inputs
    }

    override suspend fun saveTransactions(transactions: List<app.transaction.TransactionDto>, addressType: AddressType?) =
        InsertTransactions(this, transactions)()

    override fun getSettings(): Single<BigInteger> = Single.fromCallable { cachedFee }

    /** The receive and change branches once derived (InChainFetch, OutChainFetch). */
    @Volatile
    var pendingWallet: Chain? = null

    @Volatile
    var pendingOutputs: Chain? = null

    /** The last receive and change addresses handed out, with their indexes (ReceiveAddressFetch, getChangeAddress). */
    @Volatile
    var receiveAddress = LtcAddressModel()

    @Volatile
    var addressCache = LtcAddressModel()

    /** The receive addresses used so far (the native segwit wallet row's out_index; 0 before the first sync). */
    override suspend fun fetchUsedAddressCount(): Int =
        observeWallets().first().firstOrNull { it.addressType == AddressType.P2WPKH }?.outIndex ?: 0

    /** The receive address after the used ones (the receive count is the row's out_index). */
    suspend fun getReceiveAddress(wallet: LtcWallet): String = ReceiveAddressFetch(this, wallet)()

    /** The Litecoin wallet (the wallet list's loader, GetAllWalletsUseCase). */
    override val wallet: Single<Wallet> get() = rxSingle { observeWallets().first().first() }

    override suspend fun getWallets(): List<LtcWallet> = observeWallets().first()

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls.
    suspend fun getWalletByAddressType(addressType: AddressType): Optional<LtcWallet> = observeByAddressType(addressType).first()

    fun observeByAddressType(addressType: AddressType): Flow<Optional<LtcWallet>> =
        observeWallets().map { wallets -> Optional(wallets.firstOrNull { it.addressType == addressType }) }

    /** The current receive address, under the name the first-commit ReceiveAddressUseCase calls it. */
    override suspend fun getAddress(wallet: LtcWallet): String = getReceiveAddress(wallet)

    /** Stores the wallet's row with its address indexes (the first-commit AddressResolver's Litecoin branch). */
    override suspend fun resolveWalletAddresses(wallet: LtcWallet) = addToWallet(wallet)

    /**
     * Sends [amount] LTC to [toAddress] from the wallet with id [walletHash] (else the first) at the network's optimal fee
     * rate (else its first), sized by the first commit's LtcFeeCalculator (LitecoinActionHandler's send step); returns the hash.
     */
    override suspend fun sendLitecoinRequest(walletHash: String, fromAddress: String, toAddress: String, amount: BigDecimal): String {
        val wallets = getWallets()
        val wallet = wallets.firstOrNull { it.id == walletHash } ?: wallets.first()
        val rates = getFeeRates()
        val rate = (rates.firstOrNull { it.level == FeeLevel.OPTIMAL } ?: rates.first()).feePerByte.toInt()
        return when (val cost = LtcFeeCalculator(this).calculateTxSize(amount, rate, wallet)) {
            is CalculateStatus.CalculateStatusSuccess -> sendTransaction(amount, cost.fee.toLong(), toAddress, wallet)
            is CalculateStatus.CalculateStatusFailure -> throw IllegalArgumentException("Not enough ${wallet.shortName} for the amount and its fee")
        }
    }

    /** The wallet of the transfer started by [createTransfer]. */
    @Volatile
    var transferWallet: LtcWallet? = null

    /** Starts a transfer from [wallet] (SendLitecoinCoroutine): remembers the wallet and returns its spendable coins. */
    override suspend fun createTransfer(wallet: LtcWallet): Any {
        transferWallet = wallet
        return fetchUtxo(wallet)
    }

    /**
     * The signed transaction of the started transfer (SendLitecoinWalletContinuation). No caller hands the gateway a
     * receiver or an amount for it, so it cannot be built here; the app sends Litecoin through [sendTransaction].
     */
    override suspend fun buildTransaction(): TxReceipt =
        throw IllegalStateException("No receiver or amount for the transfer from ${transferWallet?.shortName}")

    /** Broadcasts [rawTx] and returns its hash; the proxy's broadcast route takes no replaced transaction. */
    override suspend fun broadcastTransaction(rawTx: String, replaceHash: String?): String = sendRawTx(rawTx)

    /**
     * Send: pays [amount] LTC to [address] from the wallet's confirmed outputs with [fee] litoshi of
     * fee, the rest to the next change address; broadcasts it and returns the transaction id.
     */
    suspend fun sendTransaction(amount: BigDecimal, fee: Long, address: String, wallet: LtcWallet): String {
        // The change count is the row's in_index (see fetchTransactions).
        val raw = signPayment(
            fetchUtxo(wallet).filter { it.blockHeight.signum() > 0 }, amount.scaleByPowerOfTen(8).toLong(), fee, address, getChangeAddress(wallet),
            LitecoinParams.INSTANCE
        )
        return sendRawTx(raw)
    }

    /** The Litecoin wallet's spendable coins, fetched again: what the first commit's LtcFeeCalculator sizes a transfer over. */
    override suspend fun refreshBalances(): List<TxInput> = fetchUtxo(observeWallets().first().first())

    /** The network's fee rates (litoshi per byte) by level, from the proxy's fee route; incomplete entries are dropped. */
    suspend fun getFeeRates(): List<LtcFee> = api.getFees().filter { it.isValid }.map {
        LtcFee(it.feePerByte!!.toLong(), FeeLevel.byId[it.level!!] ?: FeeLevel.CUSTOM)
    }

    /** Logout: the address caches are emptied; the rows go with the credential. */
    override suspend fun clear() {
        receiveAddress = LtcAddressModel()
        addressCache = LtcAddressModel()
        pendingWallet = null
        pendingOutputs = null
    }

    /** The chain's latest block as the last addresses query gave it (MergeHalvesResponses keeps the larger of two halves'). */
    @Volatile
    var cachedFee: BigInteger = BigInteger.ZERO

    /** Maps an addresses query's answer to each address's transactions and unspent outputs. */
    internal val transactionMapper = app.di.LtcTransactionMapper(app.di.LtcAddressTransactionOutputMapper())

    /** The history and unspent outputs of [addresses], 100 transactions a page from [offset] on, the pages merged (ChunkedResponseMapper). */
    fun paginate(offset: Int, addresses: List<String>): io.reactivex.rxjava3.core.Observable<ltc.model.LtcAllResponseModel> =
        api.getAllTransactions(ltc.model.ActiveAddressesRequest(addresses, offset, 100)).concatMap(ChunkedResponseMapper(this, addresses, offset))

    /** Each of [addresses] with its transactions and unspent outputs: the two halves asked apart, then merged in order (MergeHalvesResponses). */
    override fun getAddressesInfo(addresses: List<String>): io.reactivex.rxjava3.core.Single<List<AddressInfo>> {
        val first = addresses.subList(0, addresses.size / 2)
        val second = addresses.subList(addresses.size / 2, addresses.size)
        return io.reactivex.rxjava3.core.Observable.zip(paginate(0, first), paginate(0, second), MergeHalvesResponses(this, first, second))
            .map { infos -> infos.map { it as AddressInfo } }
            .singleOrError()
    }

    /** The spendable outputs last found for the wallet (the first commit's getUnspentOutputs reads them: GetUnspentOutputsCoroutine). */
    @JvmField
    @Volatile
    var outputs: List<TxInput> = emptyList()

    /** The coin prices, under the name the first commit's LtcTransactionFetch reads them. */
    val coinStore: CoinPriceDao get() = coinPriceDao

    /** The stored LTC asset, if any (the first commit's getLtcWalletAsset). */
    suspend fun fetchCoins(): Optional<AssetInfo> =
        Optional(assetDao.observeAll(CoinType.LTC_SEGWIT.storedValue, "coin").first().firstOrNull())

    /** The stored history row of [hash], priced as the history shows it, or none (LtcTransactionFetch). */
    suspend fun findTransaction(hash: String): Optional<LtcTransaction> = LtcTransactionFetch(this, hash)()

    companion object {
        /** Transactions per page asked of the proxy. */
        const val PAGE_SIZE = 50

        /** The static forms that the first commit's compiled continuations call (GetLtcWalletAssetContinuation, GetAllTransactionsContinuation). */
        @JvmStatic
        suspend fun fetchCoins(gateway: LtcDataGateway): Optional<AssetInfo> = gateway.fetchCoins()

        @JvmStatic
        suspend fun fetchAllPages(gateway: LtcDataGateway, xpub: String?): XpubKeysResponse = gateway.fetchAllPages(requireNotNull(xpub))
    }
}
