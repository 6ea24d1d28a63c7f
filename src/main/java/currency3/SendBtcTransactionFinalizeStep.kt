/*
 * Broadcasts the built receipt's raw transaction via the modern gateway, with null as second
 * argument.
 */
package currency3

import wallet.bitcoin2.BitcoinTxReceipt

internal class SendBtcTransactionFinalizeStep(
    private val useCase: SendBtcTransaction,
    private val transaction: BitcoinTxReceipt,
) {
    suspend operator fun invoke() = useCase.bitcoinModernGateway.sendTransaction(transaction.rawTx, null)
}
