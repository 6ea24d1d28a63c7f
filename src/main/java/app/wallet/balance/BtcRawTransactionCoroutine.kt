/*
 * Wraps one suspending call to the bitcoin gateway's fetchRawTransaction with the details'
 * addressType and returns its result untyped.
 */
package app.wallet.balance

import wallet.bitcoin2.TransactionDetails

internal class BtcRawTransactionCoroutine(
    private val useCase: BitcoinWalletDependencies,
    private val callback: TransactionDetails,
) {
    suspend operator fun invoke(): Any =
        useCase.bitcoinGateway.fetchRawTransaction(callback.addressType)
}
