/*
 * Suspend-callable step fetching unspent outputs through the calculator's gateway.
 */
package app.bitcoincash.fee

import address.TxInput

class SendAllTxFeeLambda(private val calculator: BchCalculateFee) {
    suspend operator fun invoke(): List<TxInput> = calculator.bitcoinCashGateway.getUnspentOutputs()
}
