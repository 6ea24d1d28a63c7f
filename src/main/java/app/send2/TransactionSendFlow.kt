package app.send2

import app.bundle.subscribeOnIoSingle
import app.wallet.request.CompositeStepHandler
import wallet.doge.DogeTransaction
import doge.gateway.TransactionMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

/**
 * Decides how to handle a DogeTransaction and always returns a Single. If the from address, the to
 * address or the fee is missing, it loads the balance, the transaction by hash, the address
 * transactions and the addresses, fills the transaction through TransactionDetailsFiller, then
 * passes it on to CompositeStepHandler. Otherwise it wraps BroadcastStep in a Single.
 */
internal class TransactionSendFlow(val dependencies: TransactionDependencies) : Function<DogeTransaction, Any> {
    override fun apply(transaction: DogeTransaction): Any {
        // An empty string in either address, or a fee of exactly zero, sends the transaction down
        // the detail-loading branch.
        return if (transaction.addressFrom.isEmpty() || transaction.addressTo.isEmpty() || transaction.fee == BigInteger.ZERO) {
            val dogeGateway = dependencies.dogeGateway
            val addressType = transaction.addressType
            val balanceFlow = dogeGateway.observeBalanceForType(addressType).firstOrError()
            val hash = transaction.hash
            val observeBalanceForType = dogeGateway.brareNix.getTransaction(hash).map(TransactionMapper(dogeGateway))
            // Sources map to the filler by position: the first balance becomes the wallet
            // optional, the fetched transaction becomes TxData, and the address transactions and
            // addresses become the input and output chains.
            val zip = Single.zip(
                balanceFlow,
                subscribeOnIoSingle(observeBalanceForType),
                dogeGateway.observeAddressTransactions(addressType),
                dogeGateway.observeAddresses(addressType),
                TransactionDetailsFiller(transaction)
            )
            zip.flatMap(CompositeStepHandler(dependencies, 13).asSingleStep())
        } else {
            Single.fromCallable(BroadcastStep(transaction))
        }
    }
}
