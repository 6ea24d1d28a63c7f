package app.cardano

import app.ada.CardanoToken as TokenItem
import app.ada.FixedFeeOption as AdaWalletItem
import app.ada.TokenAsset
import app.ada.CardanoTxReceipt
import app.alerts2.Fee
import app.balance2.AdaSender
import app.exchange4.SendState
import app.wallet.ada.SendAdaUseCase
import app.wallet.ada.SendAdaFunction
import app.wallet.ada.SendTransactionUseCase
import app.balance2.TransactionService
import app.wallet.ada.TokenSendFunction
import result.EvmResult
import app.result.Outcome
import app.ada.FeePolicy
import app.ada.NetworkSlot
import app.ada.UtxoWithKeys
import app.fee.FeeLevel
import kotlinx.coroutines.runBlocking
import app.asset4.Asset
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.di2.CryptoUtils
import app.di4.ByteUtils
import app.fiat.FiatCurrencyGateway
import app.media.ImageUrls
import app.model.AdaTransaction
import app.model.AdaWallet
import app.model.CardanoToken
import app.remote.dto.Utxo
import app.remote.dto.TransactionResponse
import app.transaction.TransactionType
import app.wallet.dao.AdaTransactionDao
import app.wallet.dao.AdaWalletDao
import app.wallet.dao.CardanoTokenDao
import cardano.CardanoExtendedKey
import chains.data.CoinQuotes
import com.example.cardano.data.network.ApiErrorSource
import encoding.encodeWithChecksum
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import common.Optional
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import request.AddressTransactionsRequest
import request.AddressUtxosRequest
import storage.AppStorage
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The Cardano (ADA) gateway over ada_wallets (with its wallets row), ada_transactions, cardano_tokens and the backend's Cardano API, with the
 * first commit's CardanoWalletClient (its key derivation and chains, the send's inputs with their keys, the submit, the history store). The
 * account key is m/1852'/1815'/0' of the credential's mnemonic (Icarus master key: PBKDF2-HMAC-SHA512 of the
 * entropy, 4096 rounds, 96 bytes, clamped); addresses are Shelley base addresses of the external (0) or
 * change (1) key at an index with stake key 2/0.
 */
class CardanoGateway(
    val credentialRepository: CoinUsdRateDaoContract,
    val walletDao: AdaWalletDao,
    val transactionClient: ApiErrorSource,
    val assetDao: AssetDao,
    val coinUsdRateDao: CoinPriceDao,
    val dbAssetMapper: AppStorage,
    val fiatCurrencyGateway: FiatCurrencyGateway,
    val transactionDao: AdaTransactionDao,
    val tokenDao: CardanoTokenDao,
    /** The first commit's Cardano client: the account key and its chains, the send's unspent outputs with their keys, the submit. */
    val client: CardanoWalletClient,
) {
    private val quotes = CoinQuotes("ada", assetDao, coinUsdRateDao, fiatCurrencyGateway)
    private val keyMutex = Mutex()
    private var accountKey: CardanoExtendedKey? = null

    /** The account key m/1852'/1815'/0', derived once. */
    suspend fun getAccountKey(): CardanoExtendedKey = keyMutex.withLock {
        accountKey ?: withContext(Dispatchers.IO) {
            client.deriveRootKey(credentialRepository.getAllCredentials().first().mnemonic)
        }.also { accountKey = it }
    }

    /** The base address of key [role]/[index] (role 0 receive, 1 change) with the account's stake key. */
    suspend fun getAddress(role: Int = 0, index: Int = 0): String {
        val account = getAccountKey()
        val paymentKey = account.deriveChild(role, false).deriveChild(index, false).getPublicKey()
        val payload = ByteUtils.concat(CryptoUtils.hash224(paymentKey), CryptoUtils.hash224(stakeKey(account)))
        return "addr1" + encodeWithChecksum("addr", ByteUtils.concat(byteArrayOf(1), payload))
    }

    /** The reward address of the account's stake key 2/0. */
    suspend fun getStakeAddress(): String =
        "stake1" + encodeWithChecksum("stake", ByteUtils.concat(byteArrayOf(0xe1.toByte()), CryptoUtils.hash224(stakeKey(getAccountKey()))))

    private fun stakeKey(account: CardanoExtendedKey) = account.deriveChild(2, false).deriveChild(0, false).getPublicKey()

    /** The stored wallets shown with the ADA asset and its price in the selected fiat. */
    @Suppress("UNCHECKED_CAST")
    fun observeWallets(): Flow<List<AdaWalletItem>> =
        quotes.observe((walletDao.observeWallets() as Flowable<List<AdaWallet>>).asFlow()) { row, quote ->
            AdaWalletItem(
                name = quote.asset.name,
                shortName = quote.asset.shortName,
                fiatName = quote.fiat.code,
                fiatSymbol = quote.fiat.symbol,
                era = AdaWalletItem.Era.fromId(row.addressType),
                fiatPrice = quote.fiatPrice,
                growth = quote.growth,
                decimals = quote.asset.decimals,
                lastSyncTime = row.lastUpdated,
                assetId = row.assetId,
                availableBalance = row.balance,
                receiveIndex = row.epoch,
                changeIndex = row.slot,
                address = row.description,
                delegated = row.active,
                stakePoolId = row.stakePoolId.ifEmpty { null },
                stakeReward = row.stakeReward,
                stakePoolName = row.poolName,
                stakeApy = row.stakeApy,
                stakeAddress = row.stakeAddress,
                lightIconUrl = quote.asset.lightLogo ?: "",
                darkIconUrl = quote.asset.darkLogo ?: "",
                sorting = row.category,
            )
        }

    /** The NFT rows (cardano_nft) of the first commit's client, as app.cardano.CardanoSwitchMapper kind 0 replaces them. */
    val store: app.wallet.dao.NftDao get() = client.nftDao

    suspend fun getWallets(): List<AdaWalletItem> = observeWallets().first()

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls.
    suspend fun loadWallets(): List<AdaWalletItem> = getWallets()

    fun settingsFlow(): Flowable<List<AdaWalletItem>> = observeWallets().asFlowable()

    /** The token whose asset, lowercased, is [name] (the identity a CardanoToken's wallet id carries). */
    fun getByName(name: String): Flowable<Optional<TokenItem>> =
        observeTokens().map { tokens -> Optional(tokens.firstOrNull { it.asset.toString().lowercase() == name }) }.asFlowable()

    /** Stores a new empty wallet for the asset (the stored ADA asset when null) at the given sorting position. */
    suspend fun createWallet(asset: Asset?, sorting: Int): AdaWalletItem = withContext(Dispatchers.IO) {
        val walletAsset = asset ?: dbAssetMapper.toAsset(quotes.storedAsset())
        val wallet = AdaWalletItem(
            name = walletAsset.name,
            shortName = walletAsset.shortName,
            decimals = walletAsset.decimals,
            assetId = walletAsset.identifier,
            sorting = sorting,
            address = getAddress(),
            stakeAddress = getStakeAddress(),
            lightIconUrl = walletAsset.lightLogo ?: "",
            darkIconUrl = walletAsset.darkLogo ?: "",
            assetAppearance = walletAsset.appearance,
        )
        walletDao.replaceWallet(toRecord(wallet, BigInteger.ZERO))
        wallet
    }

    /**
     * The lovelace of the wallet's unspent outputs over its addresses, and the chain's block height.
     */
    suspend fun fetchBalance(wallet: AdaWalletItem): Pair<BigInteger, BigInteger> = withContext(Dispatchers.IO) {
        val balance = utxos(wallet).flatMap { it.amount.orEmpty() }.filter { it.unit == "lovelace" }.sumOf { it.quantity ?: BigInteger.ZERO }
        Pair(balance, BigInteger.valueOf(transactionClient.getTip().await().height ?: 0L))
    }

    /** The native tokens of the wallet's unspent outputs: unit (policy id + asset name, hex) -> quantity. */
    suspend fun fetchTokenBalances(wallet: AdaWalletItem): Map<String, BigInteger> = withContext(Dispatchers.IO) {
        utxos(wallet).flatMap { it.amount.orEmpty() }.filter { it.unit != null && it.unit != "lovelace" }
            .groupBy({ it.unit!! }, { it.quantity ?: BigInteger.ZERO }).mapValues { (_, quantities) -> quantities.sumOf { it } }
    }

    /**
     * Stores the balance of each stored ADA token asset (its contract is the unit) that the wallet holds or held, synced at
     * [time]. The row's decimals field is its sorting and its status field its decimals, as the table's adapter binds them.
     */
    suspend fun saveTokens(wallet: AdaWalletItem, balances: Map<String, BigInteger>, time: Long) {
        withContext(Dispatchers.IO) {
            val stored = tokenDao.getTokenSuspend().associateBy { it.asset }
            val credentialId = credentialRepository.getIdCredential()
            val rows = assetDao.observeAll("ada", "token").first().filter { it.contract in balances || it.contract in stored }.map { asset ->
                val token = TokenItem(name = asset.name, shortName = asset.shortName, decimals = asset.decimals,
                    sorting = stored[asset.contract]?.decimals ?: asset.index, lastSyncTime = time, lightIconUrl = asset.lightLogo ?: "",
                    darkIconUrl = asset.darkLogo ?: "", assetId = asset.id, asset = TokenAsset(asset.contract), addressType = wallet.era,
                    availableBalance = balances[asset.contract] ?: BigInteger.ZERO, additionalIcons = null, assetAppearance = null)
                mappers.toTokenRecord(token, credentialId)
            }
            tokenDao.upsertTokens(rows)
        }
    }

    /** Stores the wallet's row as the wallet holds it (AddressResolver's Cardano branch); the next sync sets its block height. */
    suspend fun executeX(wallet: AdaWalletItem) = withContext(Dispatchers.IO) {
        walletDao.replaceWallet(toRecord(wallet, BigInteger.ZERO))
    }

    /** Stores the token's row (AddressResolver's Cardano token branch). */
    suspend fun executeV(token: TokenItem) = withContext(Dispatchers.IO) {
        tokenDao.upsertTokens(listOf(mappers.toTokenRecord(token, credentialRepository.getIdCredential())))
    }

    /** Stores [sorting] as the wallet list's sort position of the ADA wallet (the sort steps of GetAddressesUseCase). */
    suspend fun updateSorting(sorting: Int) {
        walletDao.observeTokensByIndex(credentialRepository.getIdCredential(), sorting).await()
    }

    /** Stores [sorting] as the sort position of the token [asset] (its row's decimals field holds the sorting). */
    suspend fun updateTokenSorting(sorting: Int, asset: String) = withContext(Dispatchers.IO) {
        tokenDao.getTokenSuspend().filter { it.asset == asset }.forEach {
            tokenDao.updateToken(CardanoToken(it.index, it.asset, it.addressType, it.balance, it.name, it.shortName, sorting, it.alias,
                it.timestamp, it.status, it.lightIconUrl, it.darkIconUrl, it.assetId, it.walletId))
        }
    }

    /** The stored rows of wallets and tokens, as the first commit's CardanoWalletClient maps them (saveTokens, updateTokenJob, updateAdaWalletJob). */
    val mappers: WalletMappers get() = client.walletMappers

    /** The stored tokens, each priced by its asset's USD price in the selected fiat. */
    @Suppress("UNCHECKED_CAST")
    fun observeTokens(): Flow<List<TokenItem>> = combine(tokenDao.getAllTokens().asFlow(), coinUsdRateDao.observeCoinPriceList(),
        fiatCurrencyGateway.getSelectedFiatCurrencyFlow(), assetDao.observeAll("ada", null)) { rows, prices, fiat, assets ->
        rows.map { row ->
            val price = prices.firstOrNull { it.id == row.assetId }
            TokenItem(name = row.name, shortName = row.shortName, fiatName = fiat.code, fiatSymbol = fiat.symbol,
                fiatPrice = (price?.price ?: BigDecimal.ZERO).multiply(fiat.rate), growth = price?.change24h ?: BigDecimal.ZERO,
                decimals = row.status, sorting = row.decimals, lastSyncTime = row.timestamp, lightIconUrl = row.lightIconUrl,
                darkIconUrl = row.darkIconUrl, assetId = row.assetId, asset = TokenAsset(row.asset),
                addressType = AdaWalletItem.Era.fromId(row.addressType), availableBalance = row.balance,
                // As the first commit's WalletMappers.buildTokenWallet: the ADA asset's logos, and the token asset's appearance.
                additionalIcons = assets.firstOrNull { it.category == "coin" }?.let { ImageUrls(it.lightLogo, it.darkLogo) },
                assetAppearance = assets.firstOrNull { it.id == row.assetId }?.let { dbAssetMapper.toAsset(it).appearance })
        }
    }

    /**
     * The wallet's history over its addresses as ada_transactions rows (the row's type field is its credential id and its
     * index field the transaction type, as the table's adapter binds them): a receive's value is what reached the wallet,
     * a send's what left it less the fee.
     */
    suspend fun fetchTransactions(wallet: AdaWalletItem): List<AdaTransaction> = withContext(Dispatchers.IO) {
        val own = addresses(wallet)
        val height = transactionClient.getTip().await().height ?: 0L
        val credentialId = credentialRepository.getIdCredential()
        allPages { transactionClient.getAddressTransactions(AddressTransactionsRequest(it, own)).await() }.map { tx ->
            val inputs = tx.inputs.orEmpty()
            val outputs = tx.outputs.orEmpty()
            val spent = inputs.filter { it.address in own }.sumOf { lovelace(it.amount) }
            val received = outputs.filter { it.address in own }.sumOf { lovelace(it.amount) }
            val fee = BigInteger.valueOf(tx.fees ?: 0L)
            val sent = spent.signum() > 0
            val from = (if (sent) inputs.firstOrNull { it.address in own } else inputs.firstOrNull())?.address.orEmpty()
            val to = (if (sent) outputs.firstOrNull { it.address !in own } else outputs.firstOrNull { it.address in own })?.address.orEmpty()
            val confirmations = tx.blockHeight?.let { BigInteger.valueOf(height - it + 1) } ?: BigInteger.ZERO
            AdaTransaction(tx.hash.orEmpty(), credentialId, wallet.era.id, if (sent) spent - received - fee else received,
                tx.timestamp ?: 0L, from, to, fee, confirmations, (if (sent) TransactionType.SEND else TransactionType.RECEIVE).code,
                "", wallet.id)
        }
    }

    /**
     * Sends [amount] ADA of [wallet] to [receiver] through the first commit's ADA send (app.wallet.ada.SendAdaFunction, SendTransactionUseCase,
     * app.balance2.TransactionService, app.wallet.ada.TxSendMapper): the wallet's unspent outputs until they cover the amount, the fee
     * and the change's minimum, the change to its change address, valid for 1000 slots, signed with each input's key and
     * submitted; its hash. A failed send throws its error (IllegalArgumentException when the coins do not cover it).
     */
    suspend fun send(wallet: AdaWalletItem, amount: BigDecimal, receiver: String): String = withContext(Dispatchers.IO) {
        // The signed transaction, then its submission and receipt; SendAdaFunction's ErrorMapper(0) turns an error into an Outcome.Failure.
        val sent = SendAdaFunction(SendTransactionUseCase(this@CardanoGateway, TransactionService(this@CardanoGateway), SendState()))
            .apply(SendTransactionUseCase.SendParams(amount, receiver, wallet, false)) as Single<*>
        when (val result = sent.await()) {
            is EvmResult.EvmSuccess<*> -> (result.value as CardanoTxReceipt).getHash()
            is Outcome.Failure<*> -> throw result.error
            else -> throw IllegalStateException("No result of the send: $result")
        }
    }

    /**
     * The network fee, in ADA, of sending [amount] ADA of [wallet] to [receiver] (the send screen's fee): the fee of the
     * transaction [send] would submit (TransactionService's, signed, not submitted). Fails as the send would when the coins do not cover it.
     */
    suspend fun estimateFee(wallet: AdaWalletItem, amount: BigDecimal, receiver: String): BigDecimal = withContext(Dispatchers.IO) {
        // The TokenAmounts' amount is the transaction's fee (SignedTransactionBuilder).
        TransactionService(this@CardanoGateway).send(amount, receiver, wallet, null, false, false).await().amount
    }

    /**
     * Sends [amount] of the native [token] of [wallet] to [receiver] through the first commit's token send
     * (app.wallet.ada.SendAdaUseCase, TokenSendFunction, app.balance2.AdaSender): the token's output carries the minimum
     * ADA AdaSender prices for it, the token's rest goes back to the change address with the ADA left after the fee;
     * the transaction's hash. A failed send throws its error (IllegalArgumentException when the coins do not cover it).
     */
    suspend fun sendToken(wallet: AdaWalletItem, token: TokenItem, amount: BigDecimal, receiver: String): String = withContext(Dispatchers.IO) {
        val policy = fetchFeePolicies().await().first()
        // The fee as the send screen's CardanoFee carries it (lovelace); its maxSize is what the token send prices an output's byte at.
        val fee = Fee.CardanoFee(BigDecimal.ZERO, policy.feePerByte.movePointRight(6).toBigInteger(), ShelleyTransaction.MIN_UTXO.toBigDecimal().movePointLeft(6),
            policy.baseFee.movePointRight(6).toBigInteger(), policy.level, BigInteger.valueOf(policy.coinsPerUtxoByte), wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName)
        val sent = TokenSendFunction(SendAdaUseCase(this@CardanoGateway, AdaSender(this@CardanoGateway), SendState()))
            .apply(SendAdaUseCase.SendParams(amount, receiver, wallet, false, token, fee)) as Single<*>
        when (val result = sent.await()) {
            is EvmResult.EvmSuccess<*> -> (result.value as CardanoTxReceipt).getHash()
            is EvmResult.EvmFailure<*> -> throw result.error
            else -> throw IllegalStateException("No result of the token send: $result")
        }
    }

    /** The network fee, in ADA, of the token transfer [sendToken] would submit: AdaSender's transaction, signed, not submitted. */
    suspend fun estimateTokenFee(wallet: AdaWalletItem, token: TokenItem, amount: BigDecimal, receiver: String): BigDecimal =
        withContext(Dispatchers.IO) {
            // The TokenAmounts' amount is the transaction's fee (CardanoBrareNia).
            AdaSender(this@CardanoGateway).sendAda(amount, receiver, wallet, fetchFeePolicies().await().first(), false, false, token).await().amount
        }

    suspend fun saveTransactions(transactions: List<AdaTransaction>) {
        withContext(Dispatchers.IO) { client.insertTransactions(transactions).await() }
    }

    /**
     * The stored history (ada_transactions) as the history screen shows it, priced with the ADA rate in the selected fiat; empty
     * while the ADA asset is not stored. The row's index field is the transaction type (see [fetchTransactions]).
     */
    fun observeTransactions(): Flow<List<app.ada.AdaTransaction>> = client.observeAddressItems().asFlow()

    private suspend fun utxos(wallet: AdaWalletItem): List<Utxo> {
        val addresses = addresses(wallet)
        return allPages { transactionClient.getAddressUtxos(AddressUtxosRequest(it, addresses)).await() }
    }

    /** The receive and change addresses the wallet scans: each up to its index + 20. */
    private suspend fun addresses(wallet: AdaWalletItem): List<String> =
        (0..wallet.receiveIndex + 20).map { getAddress(0, it) } + (0..wallet.changeIndex + 20).map { getAddress(1, it) }

    /** The account's external key chain 0/..: the payment keys of the receive addresses (app.wallet.balance.WalletDataSource). */
    fun fetchExternalKey(): Single<CardanoExtendedKey> = client.getExternalChain()

    /** The account's staking key chain 2/.. (its child 0 is the stake key of every base address). */
    fun fetchStakeKey(): Single<CardanoExtendedKey> = client.getStakeChain()

    /** The chain tip's slot, from which a send's transaction is valid (the senders pass a flag: one network, one tip). */
    fun getSlot(@Suppress("UNUSED_PARAMETER") sendAll: Boolean): Single<NetworkSlot> = transactionClient.getTip().map { NetworkSlot(it.slot) }

    /** The account's change key chain 1/.. (a send's change address is 1/changeIndex with the stake key; app.balance2.AdaSender). */
    fun getNetworkInfo(): Single<CardanoExtendedKey> = client.getChangeChain()

    /** The account's staking key chain 2/.., as the senders ask for it. */
    fun getAccount(): Single<CardanoExtendedKey> = fetchStakeKey()

    /** The policy of the network's fees: 155381 lovelace and 44 a byte, 4310 lovelace a byte of an output (AdaSender's minimum ADA). */
    fun fetchFeePolicies(): Single<List<FeePolicy>> = Single.just(listOf(FeePolicy(FeeLevel.OPTIMAL,
        BigDecimal.valueOf(ShelleyTransaction.FEE_B, 6), BigDecimal.valueOf(ShelleyTransaction.FEE_A, 6), COINS_PER_UTXO_BYTE)))

    /** The fee policy a send of [wallet] is priced with (the fee update's, app.wallet.sync.AmountUpdateCallable). */
    fun getFeeParams(wallet: app.wallet10.Wallet): Single<FeePolicy> = fetchFeePolicies().map(app.balance2.BalanceMerger)

    /** The ADA wallets of address era [era], as they change. */
    fun observeParams(era: AdaWalletItem.Era): io.reactivex.rxjava3.core.Observable<List<AdaWalletItem>> =
        observeWallets().map { wallets -> wallets.filter { it.era == era } }.asFlowable().toObservable()

    /** The unspent outputs of [wallet]'s receive and change addresses, each with the payment key of its address. */
    fun getListByRequest(wallet: AdaWalletItem): ArrayList<UtxoWithKeys> = runBlocking(Dispatchers.IO) {
        // The client matches them to the keys of its chains (loaded once from the phrase).
        if (client.externalChain == null || client.changeChain == null || client.stakeChain == null) client.loadKeys()
        client.updateSet(utxos(wallet).mapTo(LinkedHashSet()) { utxo ->
            app.ada.Utxo(utxo.txHash.orEmpty(), utxo.txIndex ?: 0L, utxo.outputIndex ?: 0L,
                utxo.amount.orEmpty().mapTo(ArrayList()) { app.ada.Utxo.UtxoAmount(it.unit.orEmpty(), it.quantity ?: BigInteger.ZERO) },
                utxo.block.orEmpty(), utxo.addr.orEmpty())
        })
        client.getListByRequest(wallet)
    }

    /** Submits a signed transaction ([signed]: its CBOR); the transaction's hash. */
    fun getByBytes(signed: ByteArray): Single<String> = client.getByBytes(signed)

    /** The receive addresses used so far (the stored wallet's receive index; 0 before the first sync). */
    fun fetchUsedAddressCount(): Single<Int> = rxSingle { getWallets().firstOrNull()?.receiveIndex ?: 0 }

    private fun lovelace(amounts: List<TransactionResponse.AssetAmount>?): BigInteger =
        amounts.orEmpty().filter { it.unit == "lovelace" }.sumOf { BigInteger(it.quantity ?: "0") }

    /** Every page ([page] asks for one, from 1) until an empty one. */
    private suspend fun <T> allPages(page: suspend (Int) -> List<T>): List<T> {
        val all = ArrayList<T>()
        var number = 1
        while (true) all += page(number++).ifEmpty { return all }
    }

    /** Stores the wallet's balance and block height, synced at [time]. */
    suspend fun saveBalance(wallet: AdaWalletItem, balance: BigInteger, blockHeight: BigInteger, time: Long) {
        withContext(Dispatchers.IO) {
            walletDao.updateWalletEntity(toRecord(wallet.copy(availableBalance = balance, lastSyncTime = time), blockHeight))
        }
    }

    private suspend fun toRecord(wallet: AdaWalletItem, blockHeight: BigInteger) = AdaWallet(
        credentialRepository.getIdCredential(), wallet.era.id, wallet.decimals, wallet.name, wallet.shortName, "",
        blockHeight, wallet.availableBalance, wallet.sorting, wallet.lastSyncTime, wallet.receiveIndex, wallet.changeIndex,
        wallet.address, wallet.delegated, wallet.stakeAddress, wallet.stakeReward, wallet.stakePoolId ?: "",
        wallet.stakeApy, wallet.stakePoolName, wallet.id, wallet.assetId,
    )

    /** Logout: forgets the account key (the rows go with the credential). */
    fun clear(): Completable = rxCompletable { keyMutex.withLock { accountKey = null } }.andThen(client.clearKeys())

    /** [clear] under the name the logout backup alert (login.backup.BackupAlertPresenter) calls. */
    fun reset(): Completable = clear()

    private companion object {
        /** The protocol's price of a byte of an output, in lovelace. */
        const val COINS_PER_UTXO_BYTE = 4310L
    }
}
