package app.wallet.sync

import app.wallet10.Wallet
import doge.gateway.DogeGateway
import doge.gateway.TransactionListMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.math.BigInteger
import wallet.doge.AddressHistory
import wallet.doge.DogeTransaction

/**
 * The Dogecoin per-address sync use case under the name its steps (ConfigMapper, WalletInfoMapper,
 * BlockInfoMapper) take it by: [SyncDogeWalletUseCase].
 */
typealias WalletsUseCase = SyncDogeWalletUseCase

/** The use case's data side, under the name the sync steps call it: the use case itself (its gateways). */
val SyncDogeWalletUseCase.repository: SyncDogeWalletUseCase get() = this

/** The chain's current block height, from the node proxy's stats (WalletInfoMapper keeps it in the sync result). */
fun SyncDogeWalletUseCase.load(): Single<BigInteger> =
    dogeGateway.api.getStats().map { stats -> stats.data?.blocks ?: BigInteger.ZERO }

/**
 * Posts the addresses of [wallets] to the backend under the signed-in wallet's id [userId] for the coin [currency]
 * (ConfigMapper), as app.btc.PushAddressesSyncer does for every Bitcoin-family coin.
 */
fun SyncDogeWalletUseCase.load(userId: String, currency: String, wallets: List<Wallet>): Completable =
    Observable.fromIterable(wallets)
        .concatMapSingle { wallet -> getAddressesUseCase.observeWallet(wallet) }
        .toList()
        .flatMapCompletable { lists -> addressGateway.create(userId, currency, lists.flatMap { it.value.getAddresses() }.distinct()) }

/**
 * Stores the chain's block height [blockHeight] on the wallet row (BlockInfoMapper's last step); the row is the signed-in
 * credential's, as in DogeGateway.updateBalance, so [walletId] only names the wallet.
 */
@Suppress("UNUSED_PARAMETER")
fun SyncDogeWalletUseCase.findQuoteIdWithinCategory(blockHeight: BigInteger?, walletId: String): Completable =
    dogeGateway.credentialDao.getIdCredentialRx()
        .flatMapCompletable { id -> dogeGateway.dogeWalletDao.updateWalletBlockHeight(id, (blockHeight ?: BigInteger.ZERO).toInt()) }

/** Stores [transactions] as doge_transaction rows of the signed-in credential (doge.gateway.TransactionListMapper). */
fun DogeGateway.saveDogeTransactions(transactions: List<DogeTransaction>): Completable =
    credentialDao.getIdCredentialRx()
        .flatMapCompletable { id -> TransactionListMapper(this, transactions).invoke(id) as Completable }

// The sync result (SyncDogeWalletUseCase.UtxoInput) under the names BlockInfoMapper reads it by: the chain's block
// height that WalletInfoMapper set (through TotalFeeSetter, in its fee), the scanned addresses and their history.
val SyncDogeWalletUseCase.UtxoInput.blockHeight: BigInteger get() = fee ?: BigInteger.ZERO
val SyncDogeWalletUseCase.UtxoInput.addressGroup: SyncDogeWalletUseCase.AddressGroup get() = addresses
val SyncDogeWalletUseCase.UtxoInput.transactions: List<AddressHistory.TxData> get() = unspent.orEmpty()
