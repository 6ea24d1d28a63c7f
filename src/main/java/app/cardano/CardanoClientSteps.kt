package app.cardano

import app.ada.CardanoToken as TokenItem
import app.ada.FeePolicy
import app.ada.FixedFeeOption as AdaWalletItem
import app.ada.NetworkSlot
import app.fee.FeeLevel
import app.fiat.FiatCurrency
import app.model.AdaWallet
import app.remote.dto.BlockResponse
import app.remote.dto.ProtocolParameters
import app.remote.dto.TransactionResponse
import app.transaction.TransactionType
import cardano.CardanoExtendedKey
import cardano.derive
import cardano.publicKey
import app.di2.CryptoUtils
import app.di4.ByteUtils
import chains.data.toFiat
import common.Optional
import db.AssetInfo
import db.AssetPrice
import db.UserProfile
import encoding.encodeWithChecksum
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.rxSingle
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.Callable

// The steps that the first commit's CardanoWalletClient names: its key chains, its wallet-row updates of the current
// credential, and the mappers and combiners of its streams.

/** The stored coin of the ADA asset, if any (the first of the query's rows). */
object FirstCoinMapper : Function<List<AssetInfo>, Optional<AssetInfo>> {
    override fun apply(assets: List<AssetInfo>): Optional<AssetInfo> = Optional(assets.firstOrNull())
}

/** The id of the stored ADA asset (getCoinInfo's coin when none is given). */
object CoinSymbolMapper : Function<Optional<AssetInfo>, String> {
    override fun apply(coin: Optional<AssetInfo>): String = coin.value!!.id
}

/** getCoinInfo: the coin's id with the current credential's id and the asked index. */
class CoinInfoZipper(private val index: Int, private val client: CardanoWalletClient) : BiFunction<String, Int, Triple<Int, String, Int>> {
    override fun apply(coinId: String, credentialId: Int): Triple<Int, String, Int> = Triple(credentialId, coinId, index)
}

/** The chain tip's slot, from which a transaction is valid. */
object TipMapper : Function<BlockResponse, NetworkSlot> {
    override fun apply(tip: BlockResponse): NetworkSlot = NetworkSlot(tip.slot)
}

/** A submitted transaction's hash. */
object SubmitResultMapper : Function<TransactionResponse, String> {
    override fun apply(response: TransactionResponse): String = response.hash.orEmpty()
}

/** The network's fee parameters as the send's fee policy (missing figures: the protocol's defaults). */
object ProtocolParametersMapper : Function<ProtocolParameters, List<FeePolicy>> {
    override fun apply(parameters: ProtocolParameters): List<FeePolicy> = listOf(
        FeePolicy(FeeLevel.OPTIMAL, parameters.baseFee ?: FeePolicy.DEFAULT_BASE_FEE, parameters.feePerByte ?: FeePolicy.DEFAULT_FEE_PER_BYTE,
            parameters.coinsPerUtxoByte ?: 0L),
    )
}

/** The cached external key chain (0/..), if loaded. */
class ExternalChainCallable(private val client: CardanoWalletClient) : Callable<Optional<CardanoExtendedKey>> {
    override fun call(): Optional<CardanoExtendedKey> = Optional(client.externalChain)
}

/** The cached change key chain (1/..), if loaded. */
class ChangeChainCallable(private val client: CardanoWalletClient) : Callable<Optional<CardanoExtendedKey>> {
    override fun call(): Optional<CardanoExtendedKey> = Optional(client.changeChain)
}

/** The cached staking key chain (2/..), if loaded. */
class StakeChainCallable(private val client: CardanoWalletClient) : Callable<Optional<CardanoExtendedKey>> {
    override fun call(): Optional<CardanoExtendedKey> = Optional(client.stakeChain)
}

/** A cached key chain, or, when none is loaded, the chain [pick] takes after the client loads its keys. */
internal fun keyChain(client: CardanoWalletClient, cached: Optional<CardanoExtendedKey>, pick: (CardanoWalletClient) -> CardanoExtendedKey?):
    SingleSource<CardanoExtendedKey> = cached.value?.let { io.reactivex.rxjava3.core.Single.just(it) } ?: rxSingle { client.loadKeys(); pick(client)!! }

/** Forgets the key chains (logout). */
class ClearKeysAction(private val client: CardanoWalletClient) : Action {
    override fun run() {
        client.externalChain = null
        client.changeChain = null
        client.stakeChain = null
    }
}

/** Loads the key chains from the first credential's phrase: the account key's external (0), change (1) and staking (2) chains. */
class LoadKeysBlock(private val client: CardanoWalletClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = client.deriveRootKey(client.serverApi.getAllCredentials().first().mnemonic)
        client.externalChain = account.derive(0, false)
        client.changeChain = account.derive(1, false)
        client.stakeChain = account.derive(2, false)
    }
}

/** The current credential's stored ADA wallet row, if any. */
class LoadAccountBlock(private val client: CardanoWalletClient) : suspend (CoroutineScope) -> Optional<AdaWallet> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Optional<AdaWallet> {
        val credentialId = client.serverApi.getIdCredential()
        val rows = (client.balanceSource.observeWallets() as Flowable<List<AdaWallet>>).awaitFirst()
        return Optional(rows.firstOrNull { it.accountIndex == credentialId })
    }
}

/** Stores a new ADA wallet under the current credential (its wallets row with it). */
class InsertAdaWalletBlock(private val client: CardanoWalletClient, private val wallet: AdaWalletItem?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.balanceSource.replaceWallet(client.walletMappers.toAdaWallet(wallet!!, client.serverApi.getIdCredential()))
    }
}

/** Stores a token wallet under the current credential (its wallets row with it). */
class InsertTokenWalletBlock(private val client: CardanoWalletClient, private val token: TokenItem?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.assetSource.upsertTokens(listOf(client.walletMappers.toTokenRecord(token!!, client.serverApi.getIdCredential())))
    }
}

/** The current credential: the first stored one, from which each of the client's wallet updates starts. */
abstract class CurrentCredentialMapper : Function<List<UserProfile>, UserProfile> {
    override fun apply(credentials: List<UserProfile>): UserProfile = credentials.first()
}

object BalanceWalletMapper : CurrentCredentialMapper()
object TokenWalletIdMapper : CurrentCredentialMapper()
object ReceiveIndexWalletMapper : CurrentCredentialMapper()
object ChangeIndexWalletMapper : CurrentCredentialMapper()
object RewardsWalletMapper : CurrentCredentialMapper()
object InsertTransactionsWalletMapper : CurrentCredentialMapper()
object UpdateTransactionsWalletMapper : CurrentCredentialMapper()
object StakeWalletMapper : CurrentCredentialMapper()
object DeleteTransactionsWalletMapper : CurrentCredentialMapper()
object AddressesWalletMapper : CurrentCredentialMapper()
object AccountIndexWalletMapper : CurrentCredentialMapper()
object SyncTimeWalletMapper : CurrentCredentialMapper()

/** A write of the current credential's rows: [write] gets the credential's id. */
abstract class CredentialUpdate(protected val client: CardanoWalletClient) : Function<UserProfile, CompletableSource> {
    override fun apply(credential: UserProfile): CompletableSource = client.serverApi.getIdCredentialRx().flatMapCompletable { write(it) }

    abstract fun write(credentialId: Int): Completable

    /** The credential's wallet row of [era], changed by [change] and stored. */
    @Suppress("UNCHECKED_CAST")
    protected fun updateRow(credentialId: Int, era: AdaWalletItem.Era?, change: (AdaWallet) -> AdaWallet): Completable =
        (client.balanceSource.observeWallets() as Flowable<List<AdaWallet>>).firstOrError().flatMapCompletable { rows ->
            Completable.fromAction {
                rows.filter { it.accountIndex == credentialId && (era == null || it.addressType == era.id) }
                    .forEach { client.balanceSource.updateWalletEntity(change(it)) }
            }
        }
}

/** The balance (lovelace) of the credential's wallet of that era. */
class BalanceUpdater(client: CardanoWalletClient, private val balance: BigInteger?, private val era: AdaWalletItem.Era) : CredentialUpdate(client) {
    override fun write(credentialId: Int) = client.balanceSource.observeWalletsByCredential(credentialId, balance!!.toString(10), era.id)
}

/** The receive index of the credential's wallet. */
class ReceiveIndexUpdater(private val index: Int, client: CardanoWalletClient) : CredentialUpdate(client) {
    override fun write(credentialId: Int) = client.balanceSource.observeWalletsByIndex(credentialId, index)
}

/** The change index of the credential's wallet. */
class ChangeIndexUpdater(private val index: Int, client: CardanoWalletClient) : CredentialUpdate(client) {
    override fun write(credentialId: Int) = client.balanceSource.observeWalletsByBalance(credentialId, index.toLong())
}

/** The sort position of the credential's wallet. */
class AccountIndexUpdater(private val index: Int, client: CardanoWalletClient) : CredentialUpdate(client) {
    override fun write(credentialId: Int) = client.balanceSource.observeTokensByIndex(credentialId, index)
}

/** The staking reward (lovelace) of the credential's wallet of that era. */
class RewardsUpdater(client: CardanoWalletClient, private val rewards: Long, private val era: AdaWalletItem.Era) : CredentialUpdate(client) {
    override fun write(credentialId: Int) = updateRow(credentialId, era) { it.copy(stakeReward = BigInteger.valueOf(rewards)) }
}

/** The time of the last sync of the credential's wallet of that era (the wallet's lastSyncTime). */
class SyncTimeUpdater(client: CardanoWalletClient, private val time: Long, private val era: AdaWalletItem.Era) : CredentialUpdate(client) {
    override fun write(credentialId: Int) = updateRow(credentialId, era) { it.copy(lastUpdated = time) }
}

/** The pool the credential's wallet delegates to (none: not delegated). */
class StakeUpdater(client: CardanoWalletClient, private val poolId: String?, private val amount: BigInteger?) : CredentialUpdate(client) {
    override fun write(credentialId: Int) = updateRow(credentialId, null) { it.copy(stakePoolId = poolId.orEmpty(), active = poolId != null) }
}

/** The credential's token wallet, stored again from [token]. */
class TokenWalletUpdater(private val kind: Int, client: CardanoWalletClient, private val token: TokenItem?) : CredentialUpdate(client) {
    override fun write(credentialId: Int): Completable =
        Completable.fromAction { client.assetSource.updateToken(client.walletMappers.toTokenRecord(token!!, credentialId)) }
}

/** Stores ADA transactions (ada_transactions rows). */
class TransactionsInserter(client: CardanoWalletClient, private val transactions: List<Any>) : CredentialUpdate(client) {
    @Suppress("UNCHECKED_CAST")
    override fun write(credentialId: Int): Completable = client.addressSource.insertAll(ArrayList(transactions as List<app.model.AdaTransaction>))
}

/** The wallet's address: the first of [addresses] becomes the receive address its row shows. */
class AddressesSaver(private val kind: Int, client: CardanoWalletClient, private val addresses: ArrayList<String>?) : CredentialUpdate(client) {
    override fun write(credentialId: Int) = updateRow(credentialId, null) { it.copy(description = addresses?.firstOrNull() ?: it.description) }
}

/** The wallet rows as wallet items, priced with the ADA rate in the selected fiat (kind 1: the client's wallet list). */
@Suppress("UNCHECKED_CAST")
internal fun walletItems(client: CardanoWalletClient, rows: Any, prices: Any, fiat: Any, coin: Any): List<AdaWalletItem> =
    (rows as List<AdaWallet>).map {
        client.walletMappers.toWalletModel(it, fiat as FiatCurrency, (prices as List<AssetPrice>).firstOrNull(), (coin as Optional<AssetInfo>).value)
    }

/** A stored ADA transaction as the history shows it, priced with [price] in [fiat]; the row's index field is its type. */
internal fun historyItem(row: app.model.AdaTransaction, price: AssetPrice?, fiat: FiatCurrency, coin: AssetInfo?): app.ada.AdaTransaction {
    val fiatPrice = fiat.rate.multiply(price?.price ?: BigDecimal.ZERO)
    fun toFiat(value: BigInteger) = value.toFiat(coin?.decimals ?: 6, fiatPrice)
    return app.ada.AdaTransaction(row.transactionHash, row.value, coin?.shortName ?: "ADA", fiat.name, toFiat(row.value), row.timestamp,
        row.addressFrom, row.addressTo, AdaWalletItem.Era.fromId(row.addressType), row.fee, toFiat(row.fee), row.confirmations,
        TransactionType.fromCode(row.index), fiat.symbol, row.stakePoolId, row.walletId, coin?.lightLogo ?: "", coin?.darkLogo ?: "",
        coin?.name ?: "Cardano", coin?.id ?: "")
}

/** The stored token rows as token wallets, with the ADA wallet's era and the ADA asset's logos. */
@Suppress("UNCHECKED_CAST")
internal fun tokenItems(client: CardanoWalletClient, tokens: Any, wallets: Any, prices: Any, fiat: Any, tokenAssets: Any, coin: Any): List<TokenItem> {
    val adaCoin = (coin as Optional<AssetInfo>).value ?: return emptyList()
    return (tokens as List<app.model.CardanoToken>).map {
        client.walletMappers.buildTokenWallet(it, wallets as List<AdaWallet>, fiat as FiatCurrency, prices as List<AssetPrice>,
            tokenAssets as List<AssetInfo>, adaCoin)
    }
}

/** A copy of the wallet row with the given fields changed. */
internal fun AdaWallet.copy(stakeReward: BigInteger = this.stakeReward, stakePoolId: String = this.stakePoolId, active: Boolean = this.active,
                            description: String = this.description, lastUpdated: Long = this.lastUpdated) =
    AdaWallet(accountIndex, addressType, decimals, name, shortName, alias, blockHeight, balance, category, lastUpdated, epoch, slot, description,
        active, stakeAddress, stakeReward, stakePoolId, stakeApy, poolName, walletId, assetId)

/**
 * The outcome of CardanoWalletClient.syncAddresses: the transactions and the unspent outputs of [addresses], each list the
 * pages' items in order. (The first commit's TxUtxoMerger, out of the build, builds one AdaAddress a key from the same two lists.)
 */
class SyncResultZipper(private val client: CardanoWalletClient, private val addresses: ArrayList<String>?) :
    BiFunction<List<Any>, List<Any>, Pair<List<TransactionResponse>, List<app.remote.dto.Utxo>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(transactionPages: List<Any>, utxoPages: List<Any>) =
        Pair(transactionPages.flatMap { it as List<TransactionResponse> }, utxoPages.flatMap { it as List<app.remote.dto.Utxo> })
}
