/*
 * Keeps a Bitcoin wallet's address, balance and block height in StateHolder relays, plus an
 * in-memory UTXO list; saveValues fills them and clear empties them. Reads take the first value
 * each relay holds and combine it with asset, coin price and fiat data from the DAOs and gateways,
 * running on the IO scheduler. Unspent outputs come through bitcoinGateway, and raw transactions
 * are sent through bitcoinModernGateway.
 */
package app.gateway

import app.api3.LocalStore
import app.address.toAddressList
import app.bitcoin.BitcoinGateway
import app.btc.wallet.BtcPaperWallet
import app.bitcoin.BitcoinGateway2
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.common.Optional
import app.db.AppStorage
import app.fiat.FiatCurrencyGateway
import app.mapper.TransactionGroupMapper
import app.relay.StateHolder
import app.bundle.subscribeOnIoSingle
import address.TxInput
import wallet.bitcoin2.BtcAddress
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function5
import kotlinx.coroutines.rx3.rxSingle
import java.math.BigInteger

class BitcoinWalletRepository(
    private val assetDao: AssetDao,
    private val braviVikMapper: AppStorage,
    private val bitcoinGateway: BitcoinGateway,
    private val bitcoinApiMapper: TransactionGroupMapper,
    private val coinUsdRateDao: CoinPriceDao,
    private val fiatCurrencyGateway: FiatCurrencyGateway,
    private val bitcoinModernGateway: BitcoinGateway2,
) : LocalStore {

    private val addressSubject = StateHolder<Optional<String?>>()
    private val balanceSubject = StateHolder<Optional<BigInteger?>>()
    private val heightSubject = StateHolder<Optional<BigInteger?>>()
    /**
     * Held only in memory. setInputs replaces the whole list and clear empties it.
     */
    private var utxos = listOf<TxInput>()

    /** The address-group mapper, under the name app.wallet.litecoin.LitecoinClassResolver reads. */
    val transactionGroupMapper: TransactionGroupMapper get() = bitcoinApiMapper

    /**
     * Stores empty Optionals rather than nothing, so later reads still get a value. An empty
     * height, though, fails BigIntegerMapper in getSummary and observeBalances.
     */
    override fun clear() {
        addressSubject.accept(Optional(null))
        balanceSubject.accept(Optional(null))
        heightSubject.accept(Optional(null))
        utxos = listOf()
    }

    override fun loadAll(): Single<String> {
        return addressSubject.hide()
            .firstOrError()
            .map {
                // An address stored as null is mapped to a blank string rather than an error.
                it.value ?: ""
            }
            .subscribeOnIoSingle()
    }

    override fun fetchAddress(address: String): Single<Pair<BtcAddress, BigInteger>> {
        // Requests unspent outputs from index 0 for the one address, takes the first emission and
        // lets mapUtxo build the pair of address and amount.
        return bitcoinGateway.getUnspentOutputs(0, toAddressList(address))
            .firstOrError()
            .map { bitcoinApiMapper.mapUtxo.apply(it, address) }
            .subscribeOnIoSingle()
    }

    /** The same address lookup under LocalStore's getCached (no caller reads it by that name). */
    override fun getCached(key: String) = fetchAddress(key)

    override fun getInputs(): List<TxInput> = utxos

    override fun setInputs(utxos: List<TxInput>) {
        this.utxos = utxos
    }

    override fun getSummary(): Single<WalletAddressDetail> {
        // Asset rows are looked up under both the btc_segwit and btc ids and converted by
        // braviVikMapper.
        val walletAssets = assetDao.findByIds(listOf("btc_segwit", "btc"))
            .firstOrError()
            .map(braviVikMapper::invoke)
            .subscribeOnIoSingle()
        val btcUsdRate = coinUsdRateDao.observeCoinPrice("BTC").firstOrError().map(::CoinPriceEntity)
        val fiatRate = fiatCurrencyGateway.observeRate().firstOrError()
        val blockHeight = heightSubject.hide().firstOrError().map(BigIntegerMapper)
        // The zip waits for all five sources, so an error in any one, such as an empty height,
        // fails the whole summary. A missing coin price gives a BTC rate of 0.0, and a missing
        // fiat rate gives 1.0.
        return Single.zip(
            walletAssets,
            btcUsdRate,
            fiatRate,
            blockHeight,
            balanceSubject.hide().firstOrError().map { it },
            Function5<List<WalletAssetDetail>, CoinPriceEntity, Double, BigInteger, Optional<BigInteger?>, WalletAddressDetail> { assets, coinUsdRate, usdRate, height, balance ->
                WalletAddressDetail(
                    assets = assets,
                    btcUsdRate = coinUsdRate?.price ?: 0.0,
                    usdRate = usdRate ?: 1.0,
                    height = height,
                    balance = balance.value
                )
            }
        )
            .subscribeOnIoSingle()
    }

    /**
     * The swept paper wallet: the BTC asset's logos, the coin's price in the selected fiat currency, the stored height
     * and balance (a missing balance counts as zero), combined by [WalletSummaryMapper]. Call updateState first, as
     * for [getSummary].
     */
    override fun observeBalances(): Single<BtcPaperWallet> =
        Single.zip(
            assetDao.findByIds(listOf("btc")).firstOrError().map { storage.AppStorage.toAsset(it.first()) },
            coinUsdRateDao.observeCoinPrice("BTC").firstOrError(),
            fiatCurrencyGateway.observeFiatCurrency().firstOrError(),
            heightSubject.hide().firstOrError().map(BigIntegerMapper),
            balanceSubject.hide().firstOrError().map { it.value ?: BigInteger.ZERO },
            WalletSummaryMapper.DEFAULT,
        )
            .map { it.toPaperWallet() }
            .subscribeOnIoSingle()

    override fun getValue(raw: String): Single<String> {
        // Bridges the suspending broadcast into a Single, passing the raw transaction with null as
        // the second argument.
        return rxSingle { bitcoinModernGateway.broadcastTransaction(raw, null) }
    }

    /**
     * Overwrites all three relays together. The balance may be null, which observeBalances reads
     * as zero and getSummary passes through as null.
     */
    override fun saveValues(address: String, balance: BigInteger?, blockHeight: BigInteger) {
        addressSubject.accept(Optional(address))
        balanceSubject.accept(Optional(balance))
        heightSubject.accept(Optional(blockHeight))
    }
}
