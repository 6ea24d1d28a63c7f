package doge.gateway

import address.TxInput
import app.wallet.balance.getChains
import app.wallet.balance.getXpub
import hdwallet.Chain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import wallet.doge.ChainOptions

// The per-address Dogecoin sync's last scan step (app.wallet.sync.BalanceQueryMapper): the first unused address of each
// chain becomes the wallet row's used index, receive first, then change. The row's other index is kept.

/** Stores [index] as the receive (in) index of the wallet of [addressType]. */
fun DogeGateway.syncReceive(index: Int, addressType: ChainOptions.AddressType): Completable = rxCompletable {
    val wallet = getWallets().firstOrNull { it.addressType == addressType } ?: return@rxCompletable
    // The index statement binds its first value to out_index and its second to in_index (see fetchTransactions).
    dogeWalletDao.updateWalletIndexes(credentialDao.getIdCredential(), wallet.outIndex, index, addressType.identifier)
}

/** Stores [index] as the change (out) index of the wallet of [addressType]. */
fun DogeGateway.syncChange(index: Int, addressType: ChainOptions.AddressType): Completable = rxCompletable {
    val wallet = getWallets().firstOrNull { it.addressType == addressType } ?: return@rxCompletable
    dogeWalletDao.updateWalletIndexes(credentialDao.getIdCredential(), index, wallet.inIndex, addressType.identifier)
}

// The key and output steps of the per-address sync's merge (app.wallet.sync.AddressSyncMerger).

/** The receive branch of the account: the chain whose keys the scanned receive (in) addresses are. */
fun DogeGateway.getMainChain(addressType: ChainOptions.AddressType): Single<Chain> = getXpub(addressType)

/** The change branch of the account: the chain of the scanned change (out) addresses. */
fun DogeGateway.getChangeChain(addressType: ChainOptions.AddressType): Single<Chain> = getChains(addressType)

/** Keeps [utxos] (with their signing keys) as the spendable outputs of the wallet of [addressType]. */
fun DogeGateway.saveUtxos(utxos: List<TxInput>, addressType: ChainOptions.AddressType) =
    saveUnspentOutputs(utxos, addressType.identifier)
