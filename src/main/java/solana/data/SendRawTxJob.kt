/*
 * Pushes the raw transaction through solanaApi and returns its id; a null id throws.
 */
package solana.data

import app.model.belvidor.BelviDorRequest

class SendRawTxJob(private val gateway: SolanaDataGateway, private val rawTx: String) {
    suspend fun run() = gateway.solanaApi.pushTransaction(BelviDorRequest(rawTx)).transactionId!!
}
