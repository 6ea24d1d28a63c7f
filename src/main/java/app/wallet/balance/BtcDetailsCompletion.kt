package app.wallet.balance

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import wallet.bitcoin2.BtcAddress
import wallet.bitcoin2.TransactionDetails
import java.math.BigInteger

/**
 * The Bitcoin details load's middle step (TransactionLoadMapper, through app.wallet.WalletModule kind 11), as
 * app.send2.TransactionSendFlow is the Dogecoin one: a stored transaction whose parties or fee are not known is
 * completed from the wallet's addresses of its address type (BtcTransactionCoroutine), the transactions those
 * addresses hold (BtcRawTransactionCoroutine) and their fees (BtcTransactionFetchCoroutine); a complete one goes
 * on as it is. Sent by the wallet (one of its addresses spends an input), it is from that address to the first
 * output that is not the wallet's; received, from the first input's address to the wallet's output.
 */
fun BitcoinWalletDependencies.completeDetails(details: TransactionDetails): Single<TransactionDetails> {
    if (details.addressFrom.isNotEmpty() && details.addressTo.isNotEmpty() && details.fee != BigInteger.ZERO) {
        return Single.just(details)
    }
    return Single.zip(
        gatewayStep { BtcTransactionCoroutine(this, details)() },
        gatewayStep { BtcRawTransactionCoroutine(this, details)() },
        gatewayStep { BtcTransactionFetchCoroutine(this, details)() },
    ) { addresses, transactions, fees ->
        val own = addresses.map { (it as BtcAddress).address }.toSet()
        // The fees are listed in the order of the transactions they were paid by.
        val index = transactions.indexOfFirst { (it as BtcAddress.BtcTransaction).hash == details.hash }
        if (index >= 0) {
            val transaction = transactions[index] as BtcAddress.BtcTransaction
            val from = transaction.inputs.map { it.prevOut.address }
            val to = transaction.outputs.map { it.address }
            val sent = from.any { it in own }
            details.addressFrom = (if (sent) from.firstOrNull { it in own } else from.firstOrNull()) ?: ""
            details.addressTo = (if (sent) to.firstOrNull { it !in own } ?: to.firstOrNull() else to.firstOrNull { it in own }) ?: ""
            details.fee = fees[index] as BigInteger
        }
        details
    }
}

/** A gateway lookup of the steps above (they hand on the gateway's Single of a list) as that list. */
private fun gatewayStep(step: suspend () -> Any): Single<List<*>> =
    rxSingle { step() }.flatMap { lookup -> (lookup as Single<*>).map { it as List<*> } }
