/*
 * Wraps one suspending call to the bitcoin gateway's fetchFees with the details' addressType and
 * returns its result untyped.
 */
package app.wallet.balance

import wallet.bitcoin2.TransactionDetails

internal class BtcTransactionFetchCoroutine(
    private val useCase: BitcoinWalletDependencies,
    private val callback: TransactionDetails,
) {
    suspend operator fun invoke(): Any =
        useCase.bitcoinGateway.fetchFees(callback.addressType)
}
