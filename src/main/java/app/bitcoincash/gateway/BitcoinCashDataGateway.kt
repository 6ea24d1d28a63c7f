package app.bitcoincash.gateway

import address.AddressType
import address.TxInput
import app.asset4.Asset
import app.bch.BchFee
import app.bch.BchTransaction
import app.bch.BchWallet
import app.bitcoin.CoinQuote
import app.bitcoin.pricedWallets
import app.fiat.FiatCurrency
import db.AssetInfo
import db.AssetPrice
import app.bitcoin.signPayment
import app.bitcoincash.BitcoinCashGateway
import app.bitcoincash.BchRawTransaction
import app.network.AddressKind
import app.network.LitecoinParams
import common.Optional
import encoding.TxSerializer
import app.bitcoincash.api.BitcoinCashApi
import app.cashaddr.CashAddressCodec
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.fiat.FiatCurrencyGateway
import app.mapping3.BchTransactionMapper
import chains.data.CoinQuotes
import app.math.BchTransactionRecord
import app.math.BchWalletRecord
import app.network.BitcoinCashParams
import app.wallet.model2.XpubKeysResponse
import bitcoincash.dao.TransactionDao
import bitcoincash.dao.WalletDao
import bitcoincash.mapper.convert
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import tx.BitcoinScriptSigProducer
import java.math.BigDecimal
import java.math.BigInteger
import app.transaction.TransactionDto

/**
 * The Bitcoin Cash gateway: the wallet row in bch_wallets, history in bch_transactions, keys
 * derived from the stored seed on 44'/145'/0' (P2PKH, "bitcoincash:" addresses), and the backend's
 * Bitcoin Cash proxy ([api]: xpub utxo/txs queries, broadcast). The per-step work is in the
 * functions and classes of this package (fetchUtxo, fetchTransactions, getBchInChain/getBchOutChain,
 * InsertTransactionsCoroutine, UpdateBchBalanceCoroutine, UpdateWalletLastSyncTimeCoroutine,
 * UpdateWalletSortingCoroutine, SendRawTxCoroutine). The
 * constructor takes the first seven types of app/wiring/BitcoinCashWalletProvider, in its order.
 */
class BitcoinCashDataGateway(
    val api: BitcoinCashApi,
    val credentialDao: CoinUsdRateDaoContract,
    val bchWalletDao: WalletDao,
    val bitcoinCashTransactionDao: TransactionDao,
    val coinPriceDao: CoinPriceDao,
    val assetDao: AssetDao,
    val fiatCurrencyGateway: FiatCurrencyGateway,
) : BitcoinCashGateway {
    /**
     * The Dagger graph's form (app.wiring.BitcoinCashWalletProvider), which also hands the wallet, transaction, fee and
     * address mappers and the preferences: the steps of this package map the answers themselves, so they are not kept.
     */
    constructor(
        api: BitcoinCashApi, credentialDao: CoinUsdRateDaoContract, bchWalletDao: WalletDao, bitcoinCashTransactionDao: TransactionDao,
        coinPriceDao: CoinPriceDao, bchWalletMapper: app.mapping3.BchWalletMapper, dbBchWalletModelMapper: doge.transactions.TxInfoMapper,
        bchTransactionMapper: app.mapping3.BchTransactionMapper, dbBchTransactionModelMapper: doge.transactions.DbBchTransactionModelMapper,
        addressTransactionMapper: app.buy.AddressTransactionMapper, feeMapper: app.bitcoincash.mapper.FeeMapper, assetDao: AssetDao,
        preferences: app.bitcoincash.preferences.BitcoinCashPreferences, fiatCurrencyGateway: FiatCurrencyGateway,
        utxoMapper: app.addressbalance.AddressBalanceMapper, transactionMapper: app.addressbalance.TransactionMapper,
    ) : this(api, credentialDao, bchWalletDao, bitcoinCashTransactionDao, coinPriceDao, assetDao, fiatCurrencyGateway)

    /** Unspent outputs found by the last sync (fee estimate and send). */
    @Volatile
    private var utxoCache: List<TxInput> = emptyList()

    /** The cash address of [key] (the encoder the address scans use). */
    fun addressOf(type: AddressType, key: Chain): String {
        require(type == AddressType.P2PKH) { "Unsupported wallet type" }
        return CashAddressCodec.encode(CashAddressCodec.P2PKH, key.hash)
    }

    /** Every transaction page of [xpub], merged into the first page's answer. */
    suspend fun fetchAllPages(xpub: String): XpubKeysResponse =
        app.bitcoin.fetchAllPages { api.fetchTransactions(xpub, it, PAGE_SIZE) }

    /** Stores the used address counts (the statement sets out_index, in_index of the credential's row). */
    suspend fun updateSyncStatus(credentialId: Int, outIndex: Int, inIndex: Int, addressType: String) {
        bchWalletDao.updateSyncStatus(credentialId, outIndex, inIndex, addressType)
    }

    override suspend fun addToWallet(wallet: BchWallet) {
        val record = wallet.convert(credentialDao.getIdCredential())
        withContext(Dispatchers.IO) { bchWalletDao.replaceWallet(record) }
    }

    /** The wallet controller's Bitcoin Cash entry: a new wallet of [addressType] at sort position [index] (first-commit CreateWalletCoroutine). */
    override suspend fun addToWallet(asset: Asset, index: Int, addressType: AddressType): BchWallet =
        CreateWalletCoroutine(index, this, addressType).execute()

    override fun observeWallets(): Flow<List<BchWallet>> =
        pricedWallets(bchWalletDao.observeWallets(), coinPriceDao, fiatCurrencyGateway, { "BCH" }, WalletMapper::toWallet)

    /** The wallet rows, the selected currency and the row mapper under the names the first commit's getWallet (GetWalletCoroutine) reads. */
    val walletStore = WalletStore(bchWalletDao)
    val networkStatus: FiatCurrencyGateway get() = fiatCurrencyGateway
    val walletMapper = WalletMapper

    class WalletStore(private val dao: WalletDao) {
        suspend fun getWallets(): List<BchWalletRecord> = dao.observeWallets().first()
    }

    /** A wallet row shown with the coin's price in the selected fiat. */
    object WalletMapper {
        fun map(row: BchWalletRecord, fiat: FiatCurrency, price: AssetPrice?, asset: AssetInfo?): BchWallet = toWallet(row, CoinQuote(fiat, price))

        fun toWallet(it: BchWalletRecord, quote: CoinQuote) = BchWallet(
            name = it.name, shortName = it.shortName, fiatName = quote.fiat.name(), fiatSymbol = quote.fiat.symbol(),
            fiatPrice = quote.fiatPrice, growth = quote.growth,
            decimals = it.decimals, sorting = it.sorting, lastSyncTime = it.lastSyncTime, assetId = it.assetId,
            blockHeight = it.blockHeight, availableBalance = it.balance, addressType = AddressType.fromValue(it.addressType),
            inIndex = it.inIndex, outIndex = it.outIndex,
        )
    }

    private val quotes = CoinQuotes("bch", assetDao, coinPriceDao, fiatCurrencyGateway)

    /** The stored BCH asset with its USD price (the first-commit getBchTransaction reads them). */
    fun observeRateAndAsset() = quotes.observeAsset()

    /** The history rows of [addressType] as the first commit's BchTransactionMapper shows them (none while the BCH asset is not stored). */
    override fun observeTransactions(addressType: AddressType): Flow<List<BchTransaction>> =
        combine(bitcoinCashTransactionDao.observeTransactions(), quotes.observeAsset(), fiatCurrencyGateway.getSelectedFiatCurrencyFlow()) { rows, (price, asset), fiat ->
            if (asset.value == null) emptyList()
            else rows.filter { it.addressType == addressType.value }.map { BchTransactionMapper.map(it, fiat, price.value, asset.value) }
        }

    /**
     * Sync: the unspent outputs and the history of the account from the node proxy; the history goes
     * to bch_transactions, the confirmed outputs' sum to the wallet's balance.
     */
    override suspend fun syncWallet(wallet: BchWallet) {
        val utxos = fetchUtxo()
        utxoCache = utxos
        InsertTransactionsCoroutine(this, fetchTransactions(wallet)).execute()
        // Outputs of unconfirmed transactions (no block height yet) are not spendable balance.
        UpdateBchBalanceCoroutine(this, utxos.filter { it.blockHeight.signum() > 0 }.sumOf { it.value }).execute()
        UpdateWalletLastSyncTimeCoroutine(this, System.currentTimeMillis()).execute()
    }

    override suspend fun listUnspent(): List<TxInput> = fetchUtxo()

    override suspend fun getRawTransactions(wallet: BchWallet): List<TransactionDto> = fetchTransactions(wallet)

    override suspend fun saveTransactions(transactions: List<TransactionDto>, addressType: AddressType) =
        InsertTransactionsCoroutine(this, transactions).execute()

    override suspend fun saveUtxos(utxos: List<TxInput>) {
        utxoCache = utxos
    }

    override suspend fun saveBalance(balance: BigInteger) = UpdateBchBalanceCoroutine(this, balance).execute()

    override suspend fun saveSyncTime(time: Long, addressType: AddressType) = UpdateWalletLastSyncTimeCoroutine(this, time).execute()

    override suspend fun updateSorting(index: Int, addressType: AddressType) =
        UpdateWalletSortingCoroutine(index, this, addressType).execute()

    /** The receive address after the used ones (the receive count is the row's out_index). */
    override suspend fun fetchPrimaryChain(): Chain = getBchOutChain()

    override suspend fun fetchChangeChain(): Chain = getBchInChain()

    override suspend fun fetchUsedAddressCount(): Int =
        bchWalletDao.observeWallets().first().firstOrNull()?.let { maxOf(it.inIndex, it.outIndex) } ?: 0

    override suspend fun getReceiveAddress(wallet: BchWallet): String =
        addressOf(AddressType.P2PKH, Chain.childAt(getBchOutChain(), wallet.outIndex))

    override suspend fun getUnspentOutputs(): List<TxInput> = utxoCache

    override suspend fun getTransaction(hash: String): Optional<BchTransaction?> = getBchTransaction(hash)

    override suspend fun getWallet(addressType: AddressType): Optional<BchWallet?> = getWallet()

    /** Looks [hash] up in the account's history from the node (the xpub query the sync makes). */
    override suspend fun getRawTransaction(hash: String): BchRawTransaction {
        val seed = credentialDao.getAllCredentials().first().seed.bytes
        val account = withContext(Dispatchers.Default) { Chain.fromSeed(seed, DERIVATION_PATH) }
        val tx = fetchAllPages(TxSerializer.serialize(account, BitcoinCashParams.INSTANCE, AddressKind.XPUB)).transactions
            .orEmpty().firstOrNull { it.txid == hash } ?: throw NoSuchElementException("No transaction $hash")
        fun amount(value: String?) = value?.toBigIntegerOrNull() ?: BigInteger.ZERO
        return BchRawTransaction(
            amount(tx.fees),
            tx.vin.orEmpty().map { BchRawTransaction.Input(BchRawTransaction.Output(it.addresses?.firstOrNull().orEmpty(), amount(it.value))) },
            tx.vout.orEmpty().map { BchRawTransaction.Output(it.addresses?.firstOrNull().orEmpty(), amount(it.value)) },
        )
    }

    override suspend fun saveTransactions(transactions: List<BchTransaction>) =
        SaveOrReplaceBchTransactionsCoroutine(this, transactions).execute()

    override suspend fun getFeeRates(): List<BchFee> = FetchBchFeeListCoroutine(this).execute()

    /**
     * Send: pays [amount] BCH to [address] from the confirmed outputs with [fee] satoshi of fee, the
     * rest to the next change address, signed with SIGHASH_ALL | FORKID; returns the transaction id.
     */
    override suspend fun sendTransaction(amount: BigDecimal, fee: Long, address: String, wallet: BchWallet): String {
        // The change count is the row's in_index (see FetchTransactionsCoroutine).
        val change = addressOf(AddressType.P2PKH, Chain.childAt(getBchInChain(), wallet.inIndex))
        val raw = signPayment(
            fetchUtxo(), amount.scaleByPowerOfTen(8).toLong(), fee, address, change, BitcoinCashParams.INSTANCE,
            BitcoinScriptSigProducer.SIGHASH_ALL or BitcoinScriptSigProducer.SIGHASH_FORKID
        )
        return sendRawTransaction(raw)
    }

    /** The next change address of [wallet] (the one [sendTransaction] pays the rest to). */
    override suspend fun createTransferTransaction(wallet: BchWallet): String =
        addressOf(AddressType.P2PKH, Chain.childAt(getBchInChain(), wallet.inIndex))

    override suspend fun sendRawTransaction(rawTx: String): String = SendRawTxCoroutine(this, rawTx).execute()



    override suspend fun clear() {
        utxoCache = emptyList()
    }

    companion object {
        /** BIP 44 account of Bitcoin Cash (coin type 145). */
        const val DERIVATION_PATH = "44'/145'/0'"

        /** Transactions per page asked of the proxy. */
        const val PAGE_SIZE = 50
    }
}
