/*
 * Implements a Cardano wallet API client. It derives the account key from a mnemonic and builds
 * addresses from payment and stake key hashes. It also wires database observables and backend
 * requests into Rx streams that run on the IO scheduler. Most writes follow one chain: take the
 * first credentials emission, map it to a wallet, then hand that to an updater object that yields
 * a Completable. Observation methods merge wallet rows, coin prices, the fiat currency and the ADA
 * coin row with Flowable.combineLatest, so they re-emit whenever any source changes. The three
 * nullable key chains and the cached UTXO set are shared mutable state that getListByRequest
 * reads, so they must be assigned before it is called.
 */
package app.cardano

import app.ada.FixedFeeOption as AdaWallet
import app.ada.AssetMetadata
import app.ada.CardanoNftTransaction
import app.ada.CardanoToken
import app.ada.CardanoTokenTransaction
import app.ada.NetworkSlot as MinUtxoValue
import app.ada.Utxo
import app.ada.UtxoWithKeys
import app.api2.ApiClient
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.di2.CryptoUtils
import app.di2.StakePoolsMapper
import app.di2.TransactionsUpdater
import app.di4.ByteUtils
import app.wallet.dao.AdaWalletDao
import app.wallet.dao.CardanoTokenDao as AssetSource
import app.wallet.dao.AdaTransactionDao as CombinedDao
import app.wallet.dao.NftDao
import app.wallet.dao.StakePoolSource
import app.wallet.dao.TokenInserter
import app.wallet.dao.WalletDao2
import app.wallet10.Wallet
import assets.AssetItemCombiner
import balances.AssetsResultMapper
import balances.WalletItemsCombiner
import cardano.CardanoExtendedKey
import cardano.derive
import cardano.publicKey
import chains.StakeChainMapper
import coins.CardanoCoins
import com.example.cardano.data.network.ApiErrorSource
import common.Optional
import encoding.BaseAddress
import encoding.encodeWithChecksum
import fiat.FiatCurrencyGateway
import bits.HexCodec as HexEncoder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.asFlowable
import org.web3j.crypto.MnemonicUtils
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.macs.HMac
import org.bouncycastle.crypto.params.KeyParameter
import request.AddressTransactionsRequest
import request.AddressUtxosRequest
import request.AssetsRequest
import request.SubmitTransactionRequest
import rx.applyCompletableSchedulers
import rx.applyFlowableSchedulers
import rx.applySingleSchedulers
import rx.combineSingles
import rx.zipSingles
import tokens.AssetListCombiner
import tokenwallets.TokenWalletItemsCombiner
import transactions.TransactionsRemover
import wallets.AddressItemsCombiner
import wallets.ChangeChainMapper
import wallets.ExternalChainMapper
import wallets.SelectedWalletMapper
import java.math.BigInteger
import java.util.Arrays

/**
 * Several dependencies are also exposed under a second name by the getters below. serverApi
 * supplies the credentials that most write methods start from.
 */
class CardanoWalletClient(
    val serverApi: CoinUsdRateDaoContract,
    val balanceSource: AdaWalletDao,
    val addressSource: CombinedDao,
    val utxoSource: CoinPriceDao,
    val transactionClient: ApiErrorSource,
    val assetSource: AssetSource,
    val walletDao: WalletDao2,
    val nftDao: NftDao,
    val tokenInserter: TokenInserter,
    val stakePoolSource: StakePoolSource,
    val walletMappers: WalletMappers,
    val assetDao: AssetDao,
    cardanoCoins: CardanoCoins,
    val fiatCurrencyGateway: FiatCurrencyGateway,
    val transactionDao: app.wallet.dao.CardanoNftTransactionDao,
) : ApiClient {
    /**
     * Runs once per constructed instance, so no method can be reached before the native library
     * has been requested.
     */
    init {
        // System.loadLibrary throws UnsatisfiedLinkError when the library cannot be found, which
        // makes construction fail; a repeat load in the same class loader does nothing.
        System.loadLibrary("native_core")
    }
    /**
     * Receive-address key chain; null until assigned, and getListByRequest asserts it non-null.
     */
    var externalChain: CardanoExtendedKey? = null
    /**
     * Change-address key chain; null until assigned, and getListByRequest asserts it non-null.
     */
    var changeChain: CardanoExtendedKey? = null
    /**
     * Stake key chain; only its index 0 child is used when addresses are built in this class.
     */
    var stakeChain: CardanoExtendedKey? = null
    /**
     * UTXOs matched against derived addresses in getListByRequest. It starts empty and updateSet
     * replaces it wholesale, so passing null there makes the next getListByRequest throw.
     */
    var cachedWallets: Set<Utxo>? = emptySet()

    /** The DAO the Cardano token transaction summaries are written to (app.di2.EmojiEditTextHelper). */
    val transactionSummaryDao: WalletDao2 get() = walletDao

    /** The credentials store the key chains' phrase is read from. */
    val keyStore: CoinUsdRateDaoContract get() = serverApi

    /** [walletMappers] under the name the token rows step builds each token's row by (app.erc20.send.MultiFunctionAdapter's six-argument apply). */
    val tokenItemFactory: WalletMappers get() = walletMappers

    /** The wallet's mappers, under the name the token transactions' mapping step reads them by (app.handlers.DispatchHandler kind 4). */
    val transactionMapper: WalletMappers get() = walletMappers

    /**
     * Derives the account key (m/1852'/1815'/0') from a mnemonic: PBKDF2-HMAC-SHA512 with an empty
     * password, the entropy as salt and 4096 iterations gives 96 bytes of key material.
     */
    fun deriveRootKey(mnemonic: String): CardanoExtendedKey {
        // The mnemonic words are turned into their entropy bytes, and that entropy is the PBKDF2
        // salt below; web3j throws for a mnemonic it cannot validate.
        val entropy = MnemonicUtils.generateEntropy(mnemonic)
        val hMac = HMac(SHA512Digest())
        // SHA-512 gives 64-byte MACs, so every size below derives from 64.
        val macSize = hMac.macSize
        // This is the PBKDF2 length bound dkLen ≤ (2^32−1)·hLen. With 96 and 64 the check cannot
        // fail.
        if (96.0 > (Math.pow(2.0, 32.0) - 1) * macSize) {
            throw IllegalStateException("Derived key to long")
        }
        val derived = ByteArray(96)
        // With macSize 64: stateOffset 128, counterOffset 192, bufferSize 196. Bytes 0–63 and
        // 64–127 hold alternating U values, 128–191 the XOR accumulator and 192–195 the block
        // counter.
        val stateOffset = macSize shl 1
        val counterOffset = macSize + stateOffset
        val bufferSize = counterOffset + 4
        // [u(n) | u(n+1) | xor state | block counter]
        val buffer = ByteArray(bufferSize)
        // The HMAC key is the empty password, while the entropy is fed as message data, matching
        // PBKDF2's password/salt split.
        val password = "".toByteArray(Charsets.UTF_8)
        val key = KeyParameter(password)
        hMac.init(key)
        var outPos = 0
        var block = 1
        // Each pass produces one 64-byte PBKDF2 block. For 96 bytes, block 1 fills bytes 0–63, and
        // block 2 runs because 64 < 96 and supplies bytes 64–95.
        while (outPos < 96) {
            // Writes the block index as the big-endian 4-byte INT(i) that PBKDF2 appends to the
            // salt; block 2 becomes 00 00 00 02.
            buffer[counterOffset + 3] = block.toByte()
            buffer[counterOffset + 2] = (block ushr 8).toByte()
            buffer[counterOffset + 1] = (block ushr 16).toByte()
            buffer[counterOffset] = (block ushr 24).toByte()
            hMac.update(entropy, 0, entropy.size)
            hMac.reset()
            // U1 = HMAC(password, salt || INT(i)).
            hMac.update(entropy, 0, entropy.size)
            hMac.update(buffer, counterOffset, 4)
            // doFinal writes U1 straight into the accumulator, so T starts as U1, and resets the
            // MAC for the next message.
            hMac.doFinal(buffer, stateOffset)
            // U1 is also copied to slot 0 because the next iteration hashes the previous U, not
            // the accumulator.
            System.arraycopy(buffer, stateOffset, buffer, 0, macSize)
            var inOffset = 0
            var outOffset = macSize
            var iteration = 1
            // Iterations 2 through 4096 each compute U_j = HMAC(U_{j−1}) and XOR it into the
            // accumulator, giving 4096 U values per block in total.
            while (iteration < 4096) {
                hMac.init(key)
                // Reads the previous U from inOffset and writes the new one to outOffset. The swap
                // after the loop body ping-pongs the two slots: iteration 2 reads 0 and writes 64,
                // iteration 3 reads 64 and writes 0.
                hMac.update(buffer, inOffset, macSize)
                hMac.doFinal(buffer, outOffset)
                var j = stateOffset
                var k = outOffset
                // XORs all 64 bytes of the new U into the accumulator, from j = 128 to 191 and k =
                // outOffset onward.
                while (j < counterOffset) {
                    buffer[j] = (buffer[j].toInt() xor buffer[k].toInt()).toByte()
                    j++
                    k++
                }
                iteration++
                val previous = outOffset
                outOffset = inOffset
                inOffset = previous
            }
            // The min keeps the last block in bounds: block 1 copies 64 bytes at offset 0, block 2
            // copies min(32, 64) = 32 bytes at offset 64.
            System.arraycopy(buffer, stateOffset, derived, outPos, Math.min(96 - outPos, macSize))
            outPos += macSize
            block++
        }
        // Zeroes the U slots, the accumulator and the counter once all blocks are written.
        Arrays.fill(buffer, 0, bufferSize, 0.toByte())
        val privateKey = derived.take(64).toByteArray()
        // clamp the extended private key
        privateKey[0] = (privateKey[0].toInt() and 7.inv()).toByte()
        // Keeps only the low five bits of byte 31 and sets bit 6, so 0xFF becomes 0x5F and 0x00
        // becomes 0x40.
        privateKey[31] = (0x40 or (privateKey[31].toInt() and 0x1f)).toByte()
        val chainCode = derived.takeLast(32).toByteArray()
        var accountKey = CardanoExtendedKey(privateKey, chainCode)
        // Walks the segments "1852'", "1815'" and "0'" in order, each deriving a child from the
        // key produced by the previous one.
        for (segment in "1852'/1815'/0'".split('/')) {
            var index = segment
            val hardened: Boolean
            // A segment with no apostrophe or H marker is derived non-hardened as it stands. A
            // marked one loses its last character, so "1852'" is parsed as 1852 with hardened set.
            if (!index.contains("'") && !index.contains("H")) {
                hardened = false
            } else {
                index = index.dropLast(1)
                hardened = true
            }
            accountKey = accountKey.derive(Integer.parseInt(index), hardened)
        }
        return accountKey
    }

    /**
     * Takes only the first emission of the ada/coin query and wraps its first row, or null when
     * the list is empty.
     */
    suspend fun loadAdaCoin(): Optional<*> {
        val coins = assetDao.observeAll("ada", "coin").first()
        return Optional(coins.firstOrNull())
    }

    /**
     * combineLatest emits only after all five sources have emitted once; then every change in any
     * of them produces a new combined item.
     */
    override fun observeAddressItems() = Flowable.combineLatest(
        addressSource.observeAll(),
        walletDao.observeWalletAssets(),
        utxoSource.observeCoinPrice("ADA"),
        fiatCurrencyGateway.observeCurrency(),
        observeAdaCoin(),
        AddressItemsCombiner(this, 1),
    ).subscribeOn(Schedulers.io())

    /**
     * Same combining rule as observeAddressItems, but without address rows.
     */
    override fun observeWalletItems() = Flowable.combineLatest(
        balanceSource.observeWallets(),
        utxoSource.observeCoinPrice("ADA"),
        fiatCurrencyGateway.observeCurrency(),
        observeAdaCoin(),
        WalletItemsCombiner(this, 1),
    ).subscribeOn(Schedulers.io())

    /**
     * first() throws on an empty credentials list, and firstOrError fails if the stream completes
     * without emitting; either way the Single errors.
     */
    override fun getSelectedWalletInfo() = applySingleSchedulers(
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map { it.first().userId }
            .map(SelectedWalletMapper(this, 1)),
    )

    /**
     * An explicit coinId skips the database; otherwise the first ADA coin emission is mapped to
     * its symbol. Either result is then zipped with the credential id.
     */
    override fun getCoinInfo(index: Int, coinId: String?) = applySingleSchedulers(
        combineSingles(
            if (coinId != null) {
                Single.just(coinId)
            } else {
                observeAdaCoin().map(CoinSymbolMapper).firstOrError()
            },
            serverApi.getIdCredentialRx(),
            CoinInfoZipper(index, this),
        ),
    )

    /**
     * The first credentials emission is mapped to a wallet, and BalanceUpdater then writes the
     * balance for the given era.
     */
    override fun getBalanceByAmount(balance: BigInteger?, addressType: AdaWallet.Era) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(BalanceWalletMapper)
            .flatMapCompletable(BalanceUpdater(this, balance, addressType))
            .subscribeOn(Schedulers.io())

    /**
     * The !! and the hex encoding run when this method is called, so a null transaction throws at
     * once rather than as a stream error.
     */
    override fun getByBytes(transaction: ByteArray?) =
        transactionClient.submitTransaction(SubmitTransactionRequest(HexEncoder.encode(transaction!!)))
            .map(SubmitResultMapper)
            .subscribeOn(Schedulers.io())

    /**
     * Same credentials-then-updater chain, here applied to the given token wallet.
     */
    override fun updateTokenWallet(tokenWallet: CardanoToken?) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(TokenWalletIdMapper)
            .flatMapCompletable(TokenWalletUpdater(0, this, tokenWallet))
            .subscribeOn(Schedulers.io())

    /**
     * Same chain, but scheduled through applyCompletableSchedulers rather than subscribeOn.
     */
    override fun updateReceiveIndex(index: Int) = applyCompletableSchedulers(
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(ReceiveIndexWalletMapper)
            .flatMapCompletable(ReceiveIndexUpdater(index, this)),
    )

    /**
     * Each stake pool list emitted by the source is mapped for the caller on the IO scheduler.
     */
    override fun observeStakePools() =
        stakePoolSource.observeAll().map(StakePoolsMapper(this, 2)).subscribeOn(Schedulers.io())

    /**
     * Same credentials-then-updater chain, carrying the new change index.
     */
    override fun updateChangeIndex(index: Int) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(ChangeIndexWalletMapper)
            .flatMapCompletable(ChangeIndexUpdater(index, this))
            .subscribeOn(Schedulers.io())

    /** Matches the cached UTXOs to the keys of the first change and receive addresses of the wallet. */
    override fun getListByRequest(adaWallet: AdaWallet): ArrayList<UtxoWithKeys> {
        // The !! assertions throw if any of the three chains has not been assigned.
        val change = changeChain!!
        val external = externalChain!!
        val stake = stakeChain!!
        val addresses = ArrayList<Pair<CardanoExtendedKey, BaseAddress>>()
        val result = ArrayList<UtxoWithKeys>()
        // The range is inclusive, so changeIndex 0 yields indexes 0..100: 101 change addresses,
        // reaching 100 past the recorded index.
        for (index in 0..adaWallet.changeIndex + 100) {
            val key = change.derive(index, false)
            // The stake key is always child 0 of the stake chain, so every address built here
            // shares one stake credential.
            val stakeKey = stake.derive(0, false)
            val publicKey = key.publicKey()
            val stakePublicKey = stakeKey.publicKey()
            // Address body = hash of the payment public key followed by hash of the stake public
            // key; no header byte is added here.
            val payload = ByteUtils.concat(CryptoUtils.hashKey(publicKey), CryptoUtils.hashKey(stakePublicKey))
            addresses.add(Pair(key, BaseAddress(payload)))
        }
        // Same construction over the receive chain, from 0 through receiveIndex + 100.
        for (index in 0..adaWallet.receiveIndex + 100) {
            val key = external.derive(index, false)
            val stakeKey = stake.derive(0, false)
            val publicKey = key.publicKey()
            val stakePublicKey = stakeKey.publicKey()
            val payload = ByteUtils.concat(CryptoUtils.hashKey(publicKey), CryptoUtils.hashKey(stakePublicKey))
            addresses.add(Pair(key, BaseAddress(payload)))
        }
        // Compares every cached UTXO with every derived address by encoded string, so the work
        // grows with UTXOs × addresses. Each match pairs the UTXO with the payment key that spends
        // it.
        for (utxo in cachedWallets!!) {
            for (entry in addresses) {
                if (entry.second.encode() == utxo.address) {
                    result.add(UtxoWithKeys(entry.first, utxo))
                }
            }
        }
        return result
    }

    /**
     * The chain is produced on the IO scheduler by the callable, then mapped by StakeChainMapper.
     */
    override fun getStakeChain() =
        Single.fromCallable(StakeChainCallable(this))
            .flatMap(StakeChainMapper(this, 3))
            .subscribeOn(Schedulers.io())

    /**
     * concatMap subscribes to each fetcher Observable only after the previous one finishes, so
     * pages keep response order. A null addresses list throws inside the mapping, which errors the
     * stream.
     */
    fun loadTransactionPages(page: Int, addresses: ArrayList<String>?): Observable<*> =
        transactionClient.getAddressTransactions(AddressTransactionsRequest(page, addresses))
            .toObservable()
            .concatMap { PagedFetcher(this, addresses!!, page).apply(it) as Observable<*> }

    /**
     * Same paging shape as loadTransactionPages, applied to the unspent-output endpoint.
     */
    fun loadUtxoPages(page: Int, addresses: ArrayList<String>?): Observable<*> =
        transactionClient.getAddressUtxos(AddressUtxosRequest(page, addresses))
            .toObservable()
            .concatMap { ChunkedFetcher(this, addresses!!, page).apply(it) as Observable<*> }

    /**
     * Bridges the coroutine Flow of ada/coin rows into a Flowable so it can join combineLatest
     * streams.
     */
    fun observeAdaCoin() = assetDao.observeAll("ada", "coin").asFlowable().map(FirstCoinMapper)

    /**
     * The clearing action runs on the IO scheduler only when the Completable is subscribed.
     */
    override fun clearKeys() = Completable.fromAction(ClearKeysAction(this)).subscribeOn(Schedulers.io())

    /**
     * Wallets of any type other than AdaWallet or CardanoToken throw IllegalStateException
     * synchronously, before any Single is returned.
     */
    override fun fetchNameB(wallet: Wallet): Single<String> {
        val address: Single<String>
        if (wallet is AdaWallet) {
            address = Single.zip(
                getExternalChain(),
                getStakeChain(),
                BiFunction { outChain: CardanoExtendedKey, stakeChain: CardanoExtendedKey ->
                    val paymentKey = outChain.derive(wallet.receiveIndex, false).publicKey()
                    // The address uses child receiveIndex of the external chain with stake child
                    // 0. The body is prefixed with byte 1 before checksum encoding under "addr",
                    // and the literal "addr1" is then prepended.
                    val stakeKey = stakeChain.derive(0, false).publicKey()
                    val payload = ByteUtils.concat(CryptoUtils.hashKey(paymentKey), CryptoUtils.hashKey(stakeKey))
                    "addr1" + encodeWithChecksum("addr", ByteUtils.concat(byteArrayOf(1), payload))
                },
            )
        } else {
            if (wallet !is CardanoToken) {
                throw IllegalStateException()
            }
            // A token's address comes from the first SHELLY-era wallet emission; an empty Optional
            // makes value!! fail the Single.
            address = observeAdaWallet(AdaWallet.Era.SHELLY).firstOrError()
                .map { it.value!! as AdaWallet }
                .flatMap { adaWallet ->
                    Single.zip(getExternalChain(), getStakeChain(), CardanoAddressBuilder(adaWallet))
                }
        }
        return address
    }

    /**
     * Same callable-then-mapper shape as getStakeChain, for the change chain.
     */
    override fun getChangeChain() =
        Single.fromCallable(ChangeChainCallable(this))
            .flatMap(ChangeChainMapper(this, 2))
            .subscribeOn(Schedulers.io())

    override fun updateSet(utxos: Set<Utxo>?) {
        // Replaces the cache that getListByRequest matches against; it does not merge with earlier
        // contents.
        cachedWallets = utxos
    }

    /**
     * Both paged loads start at page 1 and are collected to lists. The zipper sees all transaction
     * pages and all UTXO pages together, and any page error fails the whole sync.
     */
    override fun syncAddresses(addresses: ArrayList<String>?) = zipSingles(
        loadTransactionPages(1, addresses).toList(),
        loadUtxoPages(1, addresses).toList(),
        SyncResultZipper(this, addresses),
    ).subscribeOn(Schedulers.io())

    /**
     * Backend asset results are mapped by AssetsResultMapper on the IO scheduler.
     */
    override fun loadAssets(assets: List<String>) =
        transactionClient.getAssets(AssetsRequest(assets))
            .map(AssetsResultMapper(this, 2))
            .subscribeOn(Schedulers.io())

    /**
     * Reuses loadAssets and converts its result into AssetMetadata entries.
     */
    override fun fetchAssets(ids: List<String>): Single<List<AssetMetadata>> = loadAssets(ids).map(AssetMetadataMapper)

    /** The stake pools of [poolIds] from the backend (app.wallet.ada.PoolListMapper). */
    override fun fetchPools(poolIds: List<*>): Single<List<Any>> = applySingleSchedulers(
        transactionClient.getPools(request.PoolsRequest(poolIds.map { it.toString() })).map { it as List<Any> },
    )

    /** The delegation state of [stakeAddresses] from the backend (app.wallet.ada.StakeAddressMapper). */
    override fun fetchStakeAddresses(stakeAddresses: List<*>): Single<List<Any>> = applySingleSchedulers(
        transactionClient.getStakeAddresses(request.StakeAddressesRequest(stakeAddresses.map { it.toString() })).map { it as List<Any> },
    )

    /**
     * Six sources are combined here, so the single token row is re-emitted whenever wallets,
     * prices, currency or either asset list changes.
     */
    override fun observeAsset(asset: String) = applyFlowableSchedulers(
        Flowable.combineLatest(
            assetSource.observeToken(asset),
            balanceSource.observeWallets(),
            utxoSource.observeAllCoinPrices(),
            fiatCurrencyGateway.observeCurrency(),
            assetDao.observeAll("ada", "token").asFlowable(),
            observeAdaCoin(),
            AssetItemCombiner(this, 1),
        ),
    )

    /**
     * Credentials-then-updater chain carrying the rewards amount and era.
     */
    override fun updateRewards(rewards: Long, addressType: AdaWallet.Era) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(RewardsWalletMapper)
            .flatMapCompletable(RewardsUpdater(this, rewards, addressType))
            .subscribeOn(Schedulers.io())

    /**
     * Credentials-then-updater chain carrying the sync time and era.
     */
    override fun updateSyncTime(time: Long, addressType: AdaWallet.Era) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(SyncTimeWalletMapper)
            .flatMapCompletable(SyncTimeUpdater(this, time, addressType))
            .subscribeOn(Schedulers.io())

    /**
     * Passes index and value straight to deleteCardanoTokens.
     */
    override fun updateAsset(index: Int, value: String?) =
        assetSource.deleteCardanoTokens(index, value).subscribeOn(Schedulers.io())

    /**
     * Credentials-then-updater chain, handing the transactions to TransactionsInserter.
     */
    override fun insertTransactions(transactions: List<Any>) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(InsertTransactionsWalletMapper)
            .flatMapCompletable(TransactionsInserter(this, transactions))
            .subscribeOn(Schedulers.io())

    /**
     * The account load runs on the IO dispatcher, and the caller suspends until it finishes.
     */
    override suspend fun loadAccount() = withContext(Dispatchers.IO, LoadAccountBlock(this))

    /**
     * Same sources as observeWalletItems, but WalletAssetMapper produces each item.
     */
    override fun observeAdaWallet(addressType: AdaWallet.Era) = Flowable.combineLatest(
        balanceSource.observeWallets(),
        utxoSource.observeCoinPrice("ADA"),
        fiatCurrencyGateway.observeCurrency(),
        observeAdaCoin(),
        WalletAssetMapper(this),
    ).subscribeOn(Schedulers.io())

    /**
     * Returns the same stream observeAdaWallet builds for the era.
     */
    override fun getWalletStream(era: AdaWallet.Era): Flowable<Optional<*>> = observeAdaWallet(era)

    /**
     * Key loading runs on the IO dispatcher, and the caller suspends until it finishes.
     */
    override suspend fun loadKeys() = withContext(Dispatchers.IO, LoadKeysBlock(this))

    /**
     * Same callable-then-mapper shape as getStakeChain, for the receive chain.
     */
    override fun getExternalChain() =
        Single.fromCallable(ExternalChainCallable(this))
            .flatMap(ExternalChainMapper(this, 2))
            .subscribeOn(Schedulers.io())

    /**
     * Credentials-then-updater chain, handing the transactions to TransactionsUpdater.
     */
    override fun updateTransactions(transactions: List<Any>) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(UpdateTransactionsWalletMapper)
            .flatMapCompletable(TransactionsUpdater(this, transactions))
            .subscribeOn(Schedulers.io())

    /**
     * Copies the list into an ArrayList, the type insertAll takes.
     */
    override fun saveTokenTransactions(transactions: List<CardanoTokenTransaction>) =
        walletDao.insertAll(ArrayList(transactions)).subscribeOn(Schedulers.io())

    /** Through TransactionConverter, under the current credential's wallet row. */
    @Suppress("UNCHECKED_CAST")
    override fun saveAssetTransactions(transactions: List<CardanoNftTransaction>): Completable =
        serverApi.getIdCredentialRx().flatMapCompletable { credentialId ->
            (balanceSource.observeWallets() as Flowable<List<app.model.AdaWallet>>).firstOrError().flatMapCompletable { rows ->
                val row = rows.firstOrNull { it.accountIndex == credentialId } ?: return@flatMapCompletable Completable.complete()
                // Runs only for the wallet row whose accountIndex equals the credential id; with
                // no such row the Completable finishes without writing.
                TransactionConverter(this, transactions).apply(row) as Completable
            }
        }.subscribeOn(Schedulers.io())

    /** Stores the NFT rows built from the held UTXOs' asset metadata (app.wallet.ada.AssetMapper). */
    override fun saveCardanoTransactions(nfts: List<app.model.CardanoNft>): Completable =
        nftDao.insertAll(ArrayList(nfts)).subscribeOn(Schedulers.io())

    /**
     * The backend tip is mapped by TipMapper and scheduled through applySingleSchedulers.
     */
    override fun getTip() = applySingleSchedulers(transactionClient.getTip().map(TipMapper))

    /**
     * Credentials-then-updater chain carrying the pool id and amount.
     */
    override fun fetchByNameAndAmount(poolId: String?, amount: BigInteger?) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(StakeWalletMapper)
            .flatMapCompletable(StakeUpdater(this, poolId, amount))
            .subscribeOn(Schedulers.io())

    /** The token transactions as the wallet DAO lists them (cardano_token_transaction, newest first). */
    override fun getStream() = walletDao.observeWalletAssets().subscribeOn(Schedulers.io())

    /**
     * Token wallet rows are combined with all coin prices, so a price change for any coin re-emits
     * the list.
     */
    override fun observeTokenWallets() = Flowable.combineLatest(
        walletDao.observeWalletAssets(),
        utxoSource.observeAllCoinPrices(),
        fiatCurrencyGateway.observeCurrency(),
        observeAdaCoin(),
        TokenWalletItemsCombiner(this, 4),
    ).subscribeOn(Schedulers.io())

    /**
     * Credentials-then-updater chain, handing the transactions to TransactionsRemover.
     */
    override fun deleteTransactions(transactions: List<Any>) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(DeleteTransactionsWalletMapper)
            .flatMapCompletable(TransactionsRemover(this, transactions))
            .subscribeOn(Schedulers.io())

    /**
     * Credentials-then-updater chain, handing the address list to AddressesSaver.
     */
    override fun saveAddresses(addresses: ArrayList<String>?) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(AddressesWalletMapper)
            .flatMapCompletable(AddressesSaver(0, this, addresses))
            .subscribeOn(Schedulers.io())

    /**
     * Same six sources as observeAsset, but over all tokens rather than one.
     */
    override fun observeAssets() = applyFlowableSchedulers(
        Flowable.combineLatest(
            assetSource.getAllTokens(),
            balanceSource.observeWallets(),
            utxoSource.observeAllCoinPrices(),
            fiatCurrencyGateway.observeCurrency(),
            assetDao.observeAll("ada", "token").asFlowable(),
            observeAdaCoin(),
            AssetListCombiner(this, 5),
        ),
    )

    /**
     * The token wallet insert runs on the IO dispatcher.
     */
    override suspend fun executeV(tokenWallet: CardanoToken?) {
        withContext(Dispatchers.IO, InsertTokenWalletBlock(this, tokenWallet))
    }

    /**
     * Credentials-then-updater chain carrying the new account index.
     */
    override fun updateAccountIndex(index: Int) =
        serverApi.getAllCredentialsFlowable().firstOrError()
            .map(AccountIndexWalletMapper)
            .flatMapCompletable(AccountIndexUpdater(index, this))
            .subscribeOn(Schedulers.io())

    /**
     * The ADA wallet insert runs on the IO dispatcher.
     */
    override suspend fun executeX(adaWallet: AdaWallet?) {
        withContext(Dispatchers.IO, InsertAdaWalletBlock(this, adaWallet))
    }

    /**
     * Backend protocol parameters are mapped by ProtocolParametersMapper.
     */
    override fun getProtocolParameters() =
        transactionClient.getProtocolParameters().map(ProtocolParametersMapper).subscribeOn(Schedulers.io())

    /**
     * With useDefault the fixed value 1000000 is returned without a network call; otherwise
     * minUtxo comes from the backend's protocol parameters.
     */
    override fun getMinUtxoValue(useDefault: Boolean): Single<MinUtxoValue> {
        if (useDefault) {
            return Single.just(MinUtxoValue(1000000L))
        }
        return applySingleSchedulers(transactionClient.getProtocolParameters().map { MinUtxoValue(it.minUtxo) })
    }

    /** One AdaAddress per given address, built from its transactions and unspent outputs (TxUtxoMerger), in the given order. */
    @Suppress("UNCHECKED_CAST")
    override fun getAddresses(addresses: List<String>): Single<List<app.ada.AdaAddress>> = syncAddresses(ArrayList(addresses))
        .map { TxUtxoMerger(this, ArrayList(addresses)).apply(it.first, it.second) as List<app.ada.AdaAddress> }
}
