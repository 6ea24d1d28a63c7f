/*
 * Keeps the Bitcoin wallets of both address types in Room and asks the node proxy for their
 * outputs and history. A sync fetches the unspent outputs and the history and stores the history.
 * It then caches the outputs per address type in utxoCache and writes the confirmed and
 * unconfirmed balance, then the sync time. Keys come from the stored credential's seed and are
 * derived again on each request. The mutex serializes address derivation and every use of
 * utxoCache. blockHeights is filled by getAllTransactions and read by fetchAddressTransactions.
 */
package app.bitcoin.gateway

import address.AddressType
import address.BalanceFilter
import address.TxInput
import app.bitcoin.AddressTransaction
import app.bitcoin.BitcoinGateway2
import app.bitcoin.room.TransactionDao
import app.asset4.Asset
import app.asset4.CoinType
import app.bitcoin.room.WalletDao
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.fiat.FiatCurrencyGateway
import app.transaction.TransactionDto
import app.transaction.TransactionType
import app.wallet.dto.RawDataRequest
import app.wallet.model2.XpubKeysResponse
import app.wallet.model5.Transaction
import btc.api.BtcApi
import db.AssetInfo
import db.AssetPrice
import app.errors.ApiException
import hdwallet.AddressChain
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tron.model.Fee
import wallet.api2.XpubService
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.TransactionDetails
import app.fiat.FiatCurrency
import wallet.mapping.WalletMapper
import java.math.BigInteger

/**
 * The Bitcoin gateway: wallets in btc_wallets, history in bitcoin_transactions, keys derived from
 * the stored seed, and the backend's Bitcoin proxy (xpub queries through [api], fees and broadcast
 * through [config]). The per-step work is in the action classes of this package.
 */
class BitcoinDataGateway(
    val api: XpubService,
    val walletStore: WalletDao,
    val transactionCache: TransactionDao,
    val coinPriceDao: CoinPriceDao,
    val balanceSource: CoinUsdRateDaoContract,
    val coinSource: AssetDao,
    val timer: FiatCurrencyGateway,
    val config: BtcApi,
) : BitcoinGateway2 {

    /** The history mapper the transaction flows use. */
    @JvmField
    val addressMapper = wallet.mapping.TransactionMapper

    /** Guards address derivation and the unspent-output cache. */
    private val mutex = Mutex()

    /** Unspent outputs of the last sync, per address type, for the send flow. */
    private val utxoCache = mutableMapOf<AddressType, List<TxInput>>()

    /** Block heights of the transactions the proxy last answered, by transaction id (0 or below: not in a block yet). */
    private val blockHeights = java.util.concurrent.ConcurrentHashMap<String, BigInteger>()

    /** The account key (44'/0'/0' for P2PKH, 84'/0'/0' for P2WPKH) of [seed]. */
    suspend fun importWalletBytes(seed: ByteArray, addressType: AddressType): Chain =
        withContext(Dispatchers.Default) {
            // Picks the BIP44 or BIP84 account path by address type. The when has no else branch,
            // so a new AddressType value needs its own path here.
            val path = when (addressType) {
                AddressType.P2PKH -> "44'/0'/0'"
                AddressType.P2WPKH -> "84'/0'/0'"
            }
            // Runs on Dispatchers.Default and builds the chain again on every call; nothing is
            // cached.
            Chain.fromSeed(seed, path)
        }

    /**
     * Every key and address below is derived from this seed of the first credential.
     */
    private suspend fun seed(): ByteArray = balanceSource.getAllCredentials().first().seed.bytes

    /** Every transaction page of the extended key, merged into one response. */
    suspend fun fetchAllPages(xpub: String): XpubKeysResponse = getAllTransactions(this, xpub)

    /** Coin prices and the Bitcoin asset rows, for pricing the history of [addressType] (both types when null). */
    fun observeBtcRateAndAsset(addressType: AddressType?): Flow<Pair<List<AssetPrice>, List<AssetInfo>>> =
        coinSource.observeAll(null, null).map { assets ->
            val types = addressType?.let { listOf(it) } ?: AddressType.entries
            // Keeps asset rows whose family matches the code of a requested type's CoinType,
            // ignoring case. With a null type, both BTC and BTC_SEGWIT families pass.
            val btcAssets = assets.filter { asset -> types.any { asset.family.equals(coinType(it).code, ignoreCase = true) } }
            // Prices are loaded for the first matching asset only. The list is empty when no
            // Bitcoin asset is stored.
            val prices = btcAssets.firstOrNull()?.let { coinPriceDao.loadCoinPrice(it.id) } ?: emptyList()
            Pair(prices, btcAssets)
        }

    /**
     * Maps each address type to the asset family code that its wallet and prices are filed under.
     */
    private fun coinType(addressType: AddressType): CoinType = when (addressType) {
        AddressType.P2PKH -> CoinType.BTC
        AddressType.P2WPKH -> CoinType.BTC_SEGWIT
    }

    /**
     * Emits again whenever the wallets, prices, selected fiat or asset rows change.
     */
    override fun observeWallets(): Flow<List<BtcWallet>> =
        combine(
            walletStore.getAll(),
            coinPriceDao.observeCoinPriceList(),
            timer.getSelectedFiatCurrencyFlow(),
            coinSource.observeAll(null, null)
        ) { dbWallets, prices, fiat, assets ->
            // The Bitcoin assets' prices only: the mapper prices every wallet at the first it is given.
            WalletMapper.mapWallets(dbWallets, prices.filter { p -> assets.any { it.id == p.id && WalletMapper.addressTypeOf(it) != null } }, fiat, assets)
        }

    /**
     * A one-time snapshot; it suspends until all four combined sources have emitted at least once.
     */
    override suspend fun getWallets(): List<BtcWallet> = observeWallets().first()

    override suspend fun addToWallet(wallet: BtcWallet) {
        // The row is tied to the current credential id, which is read before the insert moves to
        // the IO dispatcher.
        val credentialId = balanceSource.getIdCredential()
        withContext(Dispatchers.IO) {
            walletStore.insert(WalletMapper.toDbWallet(wallet, credentialId))
        }
    }

    /** The wallet controller's Bitcoin entry (app/wallet3 AddP2pkhTransferCoroutine / AddP2wpkhTransferCoroutine). */
    override suspend fun addToWallet(asset: Asset, index: Int, addressType: AddressType): BtcWallet {
        // The description is empty, and missing logos become empty strings.
        val wallet = BtcWallet(
            name = asset.name, shortName = asset.shortName, addressType = addressType, decimals = asset.decimals, sorting = index,
            assetId = asset.identifier, description = "", lightIconUrl = asset.lightLogo.orEmpty(), darkIconUrl = asset.darkLogo.orEmpty(),
            family = asset.family, assetAppearance = asset.appearance,
        )
        // Saved through the single-wallet overload, so the row gets the current credential id. The
        // same object is returned.
        addToWallet(wallet)
        return wallet
    }

    override suspend fun updateSorting(index: Int, addressType: AddressType) =
        updateWalletSorting(this, index, addressType)

    /**
     * Empties the in-memory output cache under the mutex, so a concurrent getUtxos cannot read it
     * while it is being cleared.
     */
    override suspend fun clear() {
        mutex.withLock { utxoCache.clear() }
    }

    override suspend fun syncWallet(wallet: BtcWallet) {
        // Outputs and history are fetched from the node on every sync. The history is stored
        // before the outputs are cached.
        val utxos = FetchUtxoAction(this, wallet)()
        val transactions = FetchTransactionsAction(this, wallet)()
        InsertTransactionsAction(this, transactions)()
        saveUtxo(utxos, wallet.addressType)
        // Outputs of unconfirmed transactions (no block height yet) are not spendable balance.
        val confirmed = utxos.filter { it.blockHeight.signum() > 0 }.sumOf { it.value }
        // Example: outputs of 5000 sat at height 800000 and 2000 sat at height 0 give confirmed
        // 5000 and unconfirmed 2000. Each output falls into exactly one sum.
        val unconfirmed = utxos.filter { it.blockHeight.signum() <= 0 }.sumOf { it.value }
        updateBtcBalance(this, confirmed, unconfirmed, wallet)
        // Written last, so a sync time is recorded only when every earlier step returned without
        // throwing.
        updateWalletLastSyncTime(this, System.currentTimeMillis(), wallet.addressType)
    }

    suspend fun saveUtxo(utxos: List<TxInput>?, addressType: AddressType?) {
        // A null list or type leaves the cache unchanged.
        if (utxos == null || addressType == null) return
        // Replaces the type's cached outputs rather than merging them; getUtxos reads this before
        // going to the network.
        mutex.withLock { utxoCache[addressType] = utxos }
    }

    /** The stored rows of [addressType] (all when null) mapped with the BTC price and the selected fiat (first-commit observeTransactions$1). */
    @Suppress("UNCHECKED_CAST")
    override fun observeTransactions(addressType: AddressType?): Flow<List<TransactionDetails>> =
        combine(
            observeBtcRateAndAsset(addressType),
            transactionCache.getTransactionsFiltered(addressType?.value, null),
            timer.getSelectedFiatCurrencyFlow(),
            ObserveTransactionsContinuation(this, null) as suspend (Pair<List<AssetPrice>, List<AssetInfo>>, List<Transaction>, FiatCurrency) -> List<TransactionDetails>,
        )

    override suspend fun fetchPrimaryChain(addressType: AddressType): Chain = importWalletBytes(seed(), addressType)

    /**
     * Receive addresses are children of the account key's external branch; change addresses use
     * the internal branch below.
     */
    override suspend fun fetchReceiveChain(addressType: AddressType): Chain = fetchPrimaryChain(addressType).child(AddressChain.RECEIVE)

    override suspend fun fetchChangeChain(addressType: AddressType): Chain = fetchPrimaryChain(addressType).child(AddressChain.CHANGE)

    /**
     * The larger of the wallet's receive and change indexes: for example, inIndex 7 and outIndex 3
     * give 7. It is 0 when no wallet of the type is stored.
     */
    override suspend fun fetchUsedAddressCount(addressType: AddressType): Int =
        getWallets().firstOrNull { it.addressType == addressType }?.let { maxOf(it.inIndex, it.outIndex) } ?: 0

    override suspend fun fetchPendingTransactions(addressType: AddressType): Pair<List<TransactionDto>, List<TransactionDto>> {
        // With no wallet of this type, it returns two empty lists without asking the node.
        val wallet = getWallets().firstOrNull { it.addressType == addressType } ?: return emptyList<TransactionDto>() to emptyList()
        // Reads the history fresh from the node and keeps only rows with zero confirmations. The
        // first list holds SEND and SEND_PENDING; the second holds all other types.
        return FetchTransactionsAction(this, wallet)().filter { it.confirmations.signum() == 0 }
            .partition { it.type == TransactionType.SEND || it.type == TransactionType.SEND_PENDING }
    }

    override suspend fun getReceiveAddress(addressType: AddressType, index: Int): String =
        addressAt(addressType, AddressChain.RECEIVE, index)

    override suspend fun getChangeAddress(addressType: AddressType, index: Int): String =
        addressAt(addressType, AddressChain.CHANGE, index)

    /**
     * Runs under the mutex, so address requests are serialized. Kotlin's Mutex is not reentrant,
     * so code that already holds it must not call this.
     */
    private suspend fun addressAt(addressType: AddressType, branch: AddressChain, index: Int): String =
        mutex.withLock {
            val account = importWalletBytes(seed(), addressType)
            // Goes from account to branch to index; for example, receive index 5 of P2WPKH is
            // 84'/0'/0'/0/5. The key is then formatted for the address type.
            AddressFormatter()(addressType, Chain.childAt(account.child(branch), index))
        }

    override suspend fun getUtxos(addressType: AddressType, filter: BalanceFilter): List<TxInput> {
        // Uses the outputs cached by the last sync when present. Otherwise it asks the node; first
        // throws NoSuchElementException when no wallet of the type is stored, and the answer is
        // not cached.
        val utxos = mutex.withLock { utxoCache[addressType] }
            ?: FetchUtxoAction(this, getWallets().first { it.addressType == addressType })()
        return when (filter) {
            // AVAILABLE keeps only outputs with a positive block height, the same rule as the
            // confirmed balance in syncWallet.
            BalanceFilter.AVAILABLE -> utxos.filter { it.blockHeight.signum() > 0 }
            BalanceFilter.ALL -> utxos
        }
    }

    /**
     * The Rx call is blocked on inside the IO dispatcher rather than on the caller's thread.
     */
    override suspend fun getFeeRates(): List<Fee> = withContext(Dispatchers.IO) { config.getFees("").blockingGet() }

    /**
     * A null id from the broadcast becomes an ApiException.
     */
    override suspend fun sendTransaction(rawTx: String, replaceHash: String?): String =
        SendRawTxAction(this, rawTx)() ?: throw ApiException("Broadcast returned no transaction id")

    override suspend fun insertTransactions(transactions: List<TransactionDto>) =
        InsertTransactionsAction(this, transactions)()

    override suspend fun fetchUtxos(wallet: BtcWallet): List<TxInput> = FetchUtxoAction(this, wallet)()

    override suspend fun saveUtxos(utxos: List<TxInput>, addressType: AddressType) = saveUtxo(utxos, addressType)

    /**
     * Each entry gets the height that getAllTransactions recorded for its hash, or zero, which
     * AddressTransaction treats as not yet in a block.
     */
    override suspend fun fetchAddressTransactions(wallet: BtcWallet): List<AddressTransaction> =
        FetchTransactionsAction(this, wallet)().map { AddressTransaction(it, blockHeights[it.hash] ?: BigInteger.ZERO) }

    /**
     * Saves only the entries whose row carries the requested address type; the others are dropped.
     */
    override suspend fun saveAddressTransactions(txs: List<AddressTransaction>, addressType: AddressType) =
        insertTransactions(txs.map { it.transaction }.filter { it.addressType == addressType })

    override suspend fun updateBalance(confirmed: BigInteger, pending: BigInteger, wallet: BtcWallet) =
        updateBtcBalance(this, confirmed, pending, wallet)

    override suspend fun updateLastSyncTime(time: Long, addressType: AddressType) =
        updateWalletLastSyncTime(this, time, addressType)

    override suspend fun saveAddressIndexes(addressType: AddressType, inIndex: Int, outIndex: Int) {
        // The statement sets out_index, then in_index, of the credential's wallet of the address type.
        walletStore.updateTransactionFields(balanceSource.getIdCredential(), outIndex, inIndex, addressType.value)
    }

    override suspend fun updateTransactionTypes(hashes: List<String>, addressType: AddressType, type: app.transaction.TransactionType) {
        // Deletes rows rather than changing them: the rows with these hashes, this address type
        // and this type code.
        transactionCache.deleteTransactions(hashes, addressType.value, type.code)
    }

    companion object {
        /** Transactions per page asked of the proxy. */
        const val PAGE_SIZE = 50

        /**
         * Reads every transaction page of [xpub] and returns the first page's summary with all
         * pages' transactions.
         */
        @JvmStatic
        suspend fun getAllTransactions(gateway: BitcoinDataGateway, xpub: String?): XpubKeysResponse {
            // Page 1 must answer, or requireNotNull throws IllegalArgumentException. Later pages
            // that answer null are skipped.
            val first = requireNotNull(gateway.api.fetchTransactions(xpub, 1, PAGE_SIZE)) { "No answer for the xpub" }
            val transactions = first.transactions.orEmpty().toMutableList()
            val totalPages = first.totalPages ?: 1
            // Example: totalPages 3 fetches pages 2 and 3. With totalPages 1 or null the range
            // 2..1 is empty, so only page 1 is read.
            for (page in 2..totalPages) {
                gateway.api.fetchTransactions(xpub, page, PAGE_SIZE)?.transactions?.let { transactions += it }
            }
            // Records a height for each fetched transaction that has an id, storing a missing
            // height as 0. Entries are overwritten but never removed.
            transactions.forEach { tx -> tx.txid?.let { gateway.blockHeights[it] = BigInteger.valueOf((tx.blockHeight ?: 0).toLong()) } }
            // Returns page 1's summary fields with the merged transactions of every page.
            return first.withTransactions(transactions)
        }
    }
}
