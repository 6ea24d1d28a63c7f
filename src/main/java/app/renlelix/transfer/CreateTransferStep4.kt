/*
 * Sends the receipt's raw transaction through the gateway and returns the gateway's result.
 */
package app.renlelix.transfer

import app.transfer.TxReceipt

class CreateTransferStep4(private val usecase: XdcCreateTransferTransaction, private val wallet: TxReceipt)
{
    suspend fun execute() = usecase.renleLixGateway.sendRawTransaction(wallet.rawTx)
}
