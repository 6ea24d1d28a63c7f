package app.send2

import app.doge.api.BrareNix
import app.wallet.request.CompositeStepHandler
import common.Optional
import doge.gateway.DogeGateway
import hdwallet.AddressChain
import hdwallet.Chain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Callable
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.flow.map
import wallet.doge.ChainOptions
import wallet.doge.DogeTransaction

/*
 * What app.send2.TransactionSendFlow reads of the DOGE gateway: a sent transaction's details are filled in from the
 * wallet of its address type, the transaction as the node knows it and the wallet's receive and change branches.
 */

/** The transaction's address type (DogeTransaction keeps it private). */
internal val DogeTransaction.addressType: ChainOptions.AddressType get() = walletAddressType

/** The DOGE node API. */
internal val DogeGateway.brareNix: BrareNix get() = api

/** The transaction [hash] as the node gives it. */
internal fun BrareNix.getTransaction(hash: String) = getTransactionByHash(hash)

/** The stored wallet of [addressType], empty while there is none. */
internal fun DogeGateway.observeBalanceForType(addressType: ChainOptions.AddressType): Observable<Optional<ChainOptions>> =
    observeWallets().map { wallets -> Optional(wallets.firstOrNull { it.addressType == addressType }) }.asObservable()

/** The receive branch of the wallet's account (the addresses transactions pay it on). */
internal fun DogeGateway.observeAddressTransactions(@Suppress("UNUSED_PARAMETER") addressType: ChainOptions.AddressType): Single<Chain> =
    rxSingle { account().child(AddressChain.RECEIVE) }

/** The change branch of the wallet's account. */
internal fun DogeGateway.observeAddresses(@Suppress("UNUSED_PARAMETER") addressType: ChainOptions.AddressType): Single<Chain> =
    rxSingle { account().child(AddressChain.CHANGE) }

/** The handler's step as a Single-returning function (kind 13 saves the transaction and gives it back). */
@Suppress("UNCHECKED_CAST")
internal fun CompositeStepHandler.asSingleStep(): Function<DogeTransaction, SingleSource<Any>> =
    Function { apply(it) as SingleSource<Any> }

/** The transaction as it is: its details are complete. */
internal class BroadcastStep(private val transaction: DogeTransaction) : Callable<DogeTransaction> {
    override fun call(): DogeTransaction = transaction
}
