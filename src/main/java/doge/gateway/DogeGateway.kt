package doge.gateway

import address.TxInput
import app.asset4.Asset
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.doge.api.BrareNix
import app.doge.entity.DbDogeWalletEntity
import app.bitcoin.fetchAllPages
import app.bitcoin.pricedWallets
import app.bitcoin.signPayment
import app.fee.FeeLevel
import app.fiat.FiatCurrencyGateway
import app.network.AltCoinParams
import app.wallet.mapper.DogeTransactionMapper
import chains.data.CoinQuotes
import app.wallet.model2.XpubKeysResponse
import brarenix.model.DogeBelviDorRequest
import dao.DogeTransactionDao
import dao.DogeWalletDao
import hdwallet.AddressChain
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.rx3.rxCompletable
import app.transaction.TransactionDto
import app.network.AddressKind
import app.network.LitecoinParams
import encoding.TxSerializer
import wallet.doge.AddressHistory
import java.math.BigInteger
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.withContext
import wallet.doge.ChainOptions
import wallet.doge.DogeFee
import wallet.doge.DogeTransaction
import java.math.BigDecimal

/**
 * The Dogecoin gateway: the wallet row in doge_wallets, history in doge_transaction, keys derived
 * from the stored seed on 44'/3'/0' (P2PKH only), and the backend's Dogecoin proxy ([api]: xpub
 * utxo/txs queries, broadcast). The per-step work is in the functions of this package
 * (fetchUtxo, fetchTransactions, insertTransactions).
 */
class DogeGateway(
    val api: BrareNix,
    val credentialDao: CoinUsdRateDaoContract,
    val dogeWalletDao: DogeWalletDao,
    val dogeTransactionDao: DogeTransactionDao,
    val coinUsdRateDao: CoinPriceDao,
    val assetDao: AssetDao,
    val fiatCryptoGateway: FiatCurrencyGateway,
) : app.session.SessionStore {
    /**
     * The Dagger graph's form (app.di3.DogeWalletUseCaseProvider), which also hands the wallet, transaction, fee and
     * address mappers: this gateway maps its answers itself (the mappers below), so they are not kept.
     */
    internal constructor(
        api: BrareNix, credentialDao: CoinUsdRateDaoContract, dogeWalletDao: DogeWalletDao, dogeTransactionDao: DogeTransactionDao,
        coinUsdRateDao: CoinPriceDao, walletMapper: app.wallet.mapper.TransactionMapper, dbWalletMapper: dbmapper.DbDogeWalletMapper,
        transactionMapper: DogeTransactionMapper, transactionsMapper: app.addressbalance.TransactionMapper,
        feeMapper: app.wallet.mapper.DogeFeeMapper, addressMapper: app.wallet.mapper.AddressHistoryMapper,
        dbTransactionMapper: dbmapper.DbDogeTransactionMapper, addressTransactionMapper: app.wallet.mapper.DogeAddressTransactionMapper,
        assetDao: AssetDao, fiatCryptoGateway: FiatCurrencyGateway, utxoMapper: app.addressbalance.AddressBalanceMapper,
    ) : this(api, credentialDao, dogeWalletDao, dogeTransactionDao, coinUsdRateDao, assetDao, fiatCryptoGateway)

    /** The unspent-output and history mappers of the xpub answers (shared with Bitcoin). */
    val utxoMapper = app.addressbalance.AddressBalanceMapper

    internal val transactionsMapper = app.addressbalance.TransactionMapper

    /** Unspent outputs found by the last sync, for the fee estimate (DogeFeeCalculator) and the send. */
    @Volatile
    private var utxoCache: List<TxInput> = emptyList()

    /** The receive branch last derived by the first-commit key steps (SeedKeyDeriver, DerivedKeyMapper). */
    @Volatile
    var pendingSendRequest: Chain? = null

    @Volatile
    var pendingReceiveRequest: Chain? = null

    /** The account key of the stored seed. */
    suspend fun account(): Chain {
        val seed = credentialDao.getAllCredentials().first().seed.bytes
        return withContext(Dispatchers.Default) { Chain.fromSeed(seed, DERIVATION_PATH) }
    }

    /** The key at [keyPath] of the stored seed (ChainOptions.keyPath: the receive branch). */
    fun fetchChain(keyPath: String): Single<Chain> = rxSingle {
        val seed = credentialDao.getAllCredentials().first().seed.bytes
        withContext(Dispatchers.Default) { Chain.fromSeed(seed, keyPath) }
    }

    /** The addresses used so far (the wallet row's larger used index; 0 before the first sync). */
    fun fetchUsedAddressCount(keyPath: String): Single<Int> =
        rxSingle { getWalletRecords().firstOrNull()?.let { maxOf(it.inIndex, it.outIndex) } ?: 0 }

    /** Every transaction page of [xpub], merged into the first page's answer. */
    suspend fun fetchAllTransactionPages(xpub: String): XpubKeysResponse =
        fetchAllPages { api.getTransactions(xpub, it, PAGE_SIZE) }

    /** Stores the wallet row of [wallet] (and its wallets-table entry). */
    suspend fun addToWallet(wallet: ChainOptions) {
        val credentialId = credentialDao.getIdCredential()
        withContext(Dispatchers.IO) {
            dogeWalletDao.upsertWallet(
                DbDogeWalletEntity(
                    credentialId = credentialId,
                    name = wallet.name,
                    shortName = wallet.shortName,
                    sorting = wallet.sorting,
                    description = wallet.description,
                    walletId = wallet.id,
                    assetId = wallet.assetId,
                )
            )
        }
    }

    /** Makes and stores the Dogecoin wallet of [asset] (P2PKH, the only Dogecoin address type) at sort position [sorting]: the wallet controller's DOGE entry. */
    suspend fun createWallet(asset: Asset, sorting: Int): ChainOptions =
        ChainOptions(name = asset.name, shortName = asset.shortName, decimals = asset.decimals, sorting = sorting, assetId = asset.identifier,
            addressType = ChainOptions.AddressType.P2PKH).also { addToWallet(it) }

    /** The stored wallet rows. */
    suspend fun getWalletRecords(): List<DbDogeWalletEntity> = dogeWalletDao.getWalletsOnce()

    /** The wallets as they are now (the cross-chain wallet list, GetAllWalletsUseCase.getAllWallets). */
    suspend fun getWallets(): List<ChainOptions> = observeWallets().first()

    /** Stores [sorting] as the wallet list's sort position of the Dogecoin wallet (the sort steps of GetAddressesUseCase). */
    suspend fun updateSorting(sorting: Int) = withContext(Dispatchers.IO) {
        getWalletRecords().forEach { dogeWalletDao.upsertWallet(it.copy(sorting = sorting)) }
    }

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls.
    fun balanceStream(): io.reactivex.rxjava3.core.Flowable<List<ChainOptions>> = observeWallets().asFlowable()

    /** The wallets, priced with the DOGE rate in the selected fiat currency. */
    fun observeWallets(): Flow<List<ChainOptions>> =
        pricedWallets(dogeWalletDao.getAllWalletsFlow().asFlow(), coinUsdRateDao, fiatCryptoGateway, { "DOGE" }) { it, quote ->
            ChainOptions(
                name = it.name, shortName = it.shortName, fiatName = quote.fiat.name(), fiatSymbol = quote.fiat.symbol(),
                fiatPrice = quote.fiatPrice, growth = quote.growth,
                decimals = it.decimals, sorting = it.sorting, lastSyncTime = it.lastSyncTime, description = it.description,
                assetId = it.assetId, blockHeight = it.blockHeight, availableBalance = it.balance,
                addressType = ChainOptions.AddressType.P2PKH, inIndex = it.inIndex, outIndex = it.outIndex,
            )
        }

    private val quotes = CoinQuotes("doge", assetDao, coinUsdRateDao, fiatCryptoGateway)

    /** The chain's last block seen by the last history call (SignatureMergeCombiner keeps the first half's). */
    @Volatile
    var cachedBalance: BigInteger = BigInteger.ZERO

    /** Per-address histories of a history answer (SignatureMergeCombiner maps each half of an address scan with it). */
    internal val dogeAddressMapper = app.wallet.mapper.AddressHistoryMapper()

    /** The wallet-row mapper of the first commit's wallet steps (sus_getDogeWallets, WalletRateCombiner). */
    internal val dogeWalletMapper = app.wallet.mapper.TransactionMapper

    /** The stored DOGE coin asset, if any, that the wallet rows are shown with. */
    suspend fun fetchCoinUsdRatesSuspend() = quotes.observeAsset().first().second

    /** The stored DOGE coin asset (an empty Optional without it), on each change (app.wallet.balance.TransactionLoadMapper's Dogecoin branch). */
    fun getCoinUsdRate(): io.reactivex.rxjava3.core.Flowable<common.Optional<db.AssetInfo>> =
        quotes.observePrices().map { it.second }.asFlowable()

    /** The stored history, valued in the selected fiat currency by the first commit's DogeTransactionMapper (none while the DOGE asset is not stored). */
    fun observeTransactions(): Flow<List<DogeTransaction>> =
        combine(dogeTransactionDao.getAllTransactions(), quotes.observeAsset(), fiatCryptoGateway.getSelectedFiatCurrencyFlow()) { rows, (price, asset), fiat ->
            if (asset.value == null) emptyList() else rows.map { DogeTransactionMapper.toDogeTransaction(it, fiat, price.value, asset.value) }
        }

    /**
     * Sync: the unspent outputs and the history of the account from the node proxy; the history
     * goes to doge_transaction, the confirmed outputs' sum to the wallet's balance.
     */
    suspend fun syncWallet(wallet: ChainOptions) {
        val utxos = fetchUtxo(wallet)
        utxoCache = utxos
        insertTransactions(fetchTransactions(wallet))
        val credentialId = credentialDao.getIdCredential()
        // Outputs of unconfirmed transactions (no block height yet) are not spendable balance.
        val confirmed = utxos.filter { it.blockHeight.signum() > 0 }.sumOf { it.value }
        dogeWalletDao.updateWalletCredential(credentialId, confirmed.toString(10), "P2PKH").await()
        dogeWalletDao.updateWalletSyncTime(credentialId, System.currentTimeMillis()).await()
    }

    // The steps of the first-commit sync use case (app.wallet.sync.SyncDogeWalletUseCase, the root's Dogecoin sync):

    /** Stores [transactions] in doge_transaction. */
    suspend fun saveTransactions(transactions: List<TransactionDto>) = insertTransactions(transactions)

    /** The account's unspent outputs from the node. */
    suspend fun fetchUnspentOutputs(wallet: ChainOptions): List<TxInput> = fetchUtxo(wallet)

    /** The spendable outputs the last sync or send step kept (app.send2.SendPaymentFactory pays from them). */
    fun getUtxos(addressType: ChainOptions.AddressType): List<TxInput> = utxoCache

    /** The next change address of [wallet] (the one [sendTransaction] pays the rest to). */
    suspend fun getChangeAddress(wallet: ChainOptions): String = addressAt(AddressChain.CHANGE, wallet.outIndex)

    /** Broadcasts the signed [raw] transaction (hex) and returns its id. */
    suspend fun broadcastTransaction(raw: String): String =
        api.pushTransaction(DogeBelviDorRequest(raw)).map(TxHashExtractor).await()

    /** The same broadcast as a Single (the Dogecoin send's last step, app.cylevan.WalletActionHandler). */
    fun broadcast(raw: String): Single<String> = rxSingle { broadcastTransaction(raw) }

    /** Keeps [outputs] as the spendable outputs of the wallet (fee estimate and send). */
    fun saveUnspentOutputs(outputs: List<TxInput>, walletId: String) {
        utxoCache = outputs
    }

    /**
     * Keeps the details filled into [transactions] (the parties and fee a history row lacked: app.send2.TransactionSendFlow,
     * CompositeStepHandler kind 13) in their stored doge_transaction rows; a transaction without a stored row is skipped.
     */
    fun fetch(transactions: List<DogeTransaction>): Completable = rxCompletable {
        val rows = transactions.mapNotNull { tx ->
            dogeTransactionDao.getTransactionsByHash(tx.hash).first(emptyList()).await().firstOrNull()
                ?.copy(addressFrom = tx.addressFrom, addressTo = tx.addressTo, fee = tx.fee)
        }
        if (rows.isNotEmpty()) dogeTransactionDao.insertTransactions(ArrayList(rows))
    }

    /** Stores the wallet's balance (koinu). */
    fun updateBalance(balance: BigInteger, walletId: String): Completable = rxCompletable {
        dogeWalletDao.updateWalletCredential(credentialDao.getIdCredential(), balance.toString(10), "P2PKH").await()
    }

    /** Stores the wallet's last sync time. */
    suspend fun updateSyncTime(time: Long) {
        dogeWalletDao.updateWalletSyncTime(credentialDao.getIdCredential(), time).await()
    }

    /**
     * The histories of [addresses] (a chunk of an address scan): for each, the account's transactions that pay or spend it
     * and its unspent outputs, read from the account's xpub history.
     */
    fun fetchAddressHistories(addresses: List<String>): Single<List<AddressHistory>> = rxSingle {
        val xpub = TxSerializer.serialize(account(), LitecoinParams.INSTANCE, AddressKind.XPUB)
        val transactions = fetchAllTransactionPages(xpub).transactions.orEmpty().map { tx ->
            val height = BigInteger.valueOf((tx.blockHeight ?: 0).toLong())
            AddressHistory.TxData(
                tx.txid.orEmpty(), BigInteger(tx.fees ?: "0"), tx.blockTime ?: 0L,
                tx.vin.orEmpty().map {
                    AddressHistory.TxData.TxItemRef(AddressHistory.TxData.TxItem(it.vout ?: 0, it.txid.orEmpty(), "",
                        it.addresses.orEmpty().firstOrNull().orEmpty(), BigInteger(it.value ?: "0"), BigInteger.ZERO, true))
                },
                tx.vout.orEmpty().map {
                    AddressHistory.TxData.TxItem(it.n ?: 0, tx.txid.orEmpty(), it.hex.orEmpty(), it.addresses.orEmpty().firstOrNull().orEmpty(),
                        BigInteger(it.value ?: "0"), height, it.spent == true)
                },
                height
            )
        }
        addresses.map { address ->
            val own = transactions.filter { tx -> tx.outputs.any { it.address == address } || tx.inputs.any { it.prevOut.address == address } }
            AddressHistory(address, ArrayList(own.flatMap { it.outputs }.filter { it.address == address && !it.isSpent }), ArrayList(own))
        }
    }

    /** The outputs of [wallet] the last sync found (DogeFeeCalculator sums and counts them). */
    fun unspentOutputs(wallet: ChainOptions): List<TxInput> = utxoCache

    /** The outputs of the wallet at [address] the last sync found (doge.fee.TransactionBuilder spends them). */
    fun unspentOutputs(address: String): List<TxInput> = utxoCache

    /** The receive address at [index], on the receive branch that the first commit's DerivedKeyMapper derives from the seed. */
    suspend fun getReceiveAddress(index: Int): String {
        val seed = credentialDao.getAllCredentials().first().seed.bytes
        val receive = withContext(Dispatchers.Default) { DerivedKeyMapper(this@DogeGateway).apply(seed) }
        return WalletKeyEncoder()(address.AddressType.P2PKH, Chain.childAt(receive, index))
    }

    private suspend fun addressAt(branch: AddressChain, index: Int): String =
        WalletKeyEncoder()(address.AddressType.P2PKH, Chain.childAt(account().child(branch), index))

    /**
     * Send: pays [amount] DOGE to [receiveAddress] from the confirmed outputs with [fee] koinu of
     * fee, the rest to the next change address; broadcasts it and returns the transaction id.
     */
    suspend fun sendTransaction(amount: BigDecimal, fee: Long, receiveAddress: String, wallet: ChainOptions): String {
        val amountKoinu = amount.scaleByPowerOfTen(8).toLong()
        val raw = signPayment(
            fetchUtxo(wallet), amountKoinu, fee, receiveAddress, addressAt(AddressChain.CHANGE, wallet.outIndex), AltCoinParams.INSTANCE
        )
        return api.pushTransaction(DogeBelviDorRequest(raw)).map(TxHashExtractor).await()
    }

    /** The network's fee rates (koinu per byte) by level, from the proxy's fee route; incomplete entries are dropped. */
    suspend fun getFeeRates(): List<DogeFee> = api.getFees().await().filter { it.isComplete() }.map {
        DogeFee(it.feePerByte!!.toLong(), FeeLevel.byId[it.level!!] ?: FeeLevel.CUSTOM)
    }

    /** Logout: forgets the unspent outputs the last sync found (the rows go with the credential). */
    fun clear(): Completable = Completable.fromAction { utxoCache = emptyList() }

    /** [clear] under the name the logout backup alert (login.backup.BackupAlertPresenter) calls. */
    fun reset(): Completable = clear()

    companion object {
        /** BIP 44 account of Dogecoin (coin type 3). */
        const val DERIVATION_PATH = "44'/3'/0'"

        /** Transactions per page asked of the proxy. */
        const val PAGE_SIZE = 50
    }

    /** Stores the wallet's row (the wallet controller's AddressResolver, Dogecoin branch). */
    suspend fun resolveWalletAddresses(wallet: ChainOptions) = addToWallet(wallet)
}
