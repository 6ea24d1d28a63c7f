/*
 * Downloads the wallet's whole transaction history from balanceService page by page and turns each
 * raw transaction into a TransactionDataModel tagged with the wallet's assetId and id. Each
 * request asks for 100 items for the address from getAddress() at a growing offset. The loop ends
 * after the first page holding fewer than 100 items, and a null transaction list counts as an
 * empty page.
 */
package app.ton.data

import app.model.ton.TonPageRequest
import app.ripple.util.DecimalParser
import app.transaction.model.TransactionDataModel
import app.ton2.TonWallet
import app.model.ton.TransactionsResponse
import java.math.BigInteger

suspend fun TonDataGateway.fetchTransactions(wallet: TonWallet): List<TransactionDataModel> {
    val result = mutableListOf<TransactionDataModel>()
    var offset = 0
    val limit = 100
    val walletAddress = getAddress()
    // Pages are requested until one comes back shorter than the limit
    while (true) {
        val request = TonPageRequest(
            limit = limit,
            offset = offset,
            timestamp = System.currentTimeMillis(),
            address = walletAddress
        )
        val response: TransactionsResponse = balanceService.submitTransactions(request)
        val transactions = response.transactions ?: emptyList()
        val models = transactions.map { tx ->
            val txId     = tx.hash ?: ""
            // The now field is multiplied by 1000, so now = 1700 gives 1700000, and a missing now
            // gives 0.
            val ts      = (tx.now?.toLong() ?: 0L) * 1000
            val inValue = tx.inMsg?.value?.let(DecimalParser::parseBigInteger)
                ?: BigInteger.ZERO
            val outValues = tx.outMsgs?.mapNotNull { out -> out.value?.let(DecimalParser::parseBigInteger) ?: BigInteger.ZERO } ?: emptyList()
            // The amount is the largest outgoing value, so outputs of 5 and 3 give 5. With no
            // outgoing messages it falls back to the incoming value, which is zero when that is
            // absent.
            val value2    = outValues.maxOrNull() ?: inValue
            val fee      = tx.totalFees?.let(DecimalParser::parseBigInteger)
                ?: BigInteger.ZERO
            val from  = tx.inMsg?.source
                ?: (tx.outMsgs?.firstNotNullOfOrNull { it.source } ?: "")
            // The receiver is looked up in the outgoing messages before the incoming one
            val to    = tx.outMsgs?.firstNotNullOfOrNull { it.destination }
                ?: (tx.inMsg?.destination ?: "")
            // A transaction counts as confirmed only when it carries a masterchain block seqno.
            val isConfirmed = tx.mcBlockSeqno != null
            TransactionDataModel(
                txId,
                ts,
                value2,
                fee,
                from,
                to,
                wallet.assetId,
                isConfirmed,
                wallet.id
            )
        }
        result += models
        // The offset grows by each page's size, so pages of 100 and then 37 items give offsets 0,
        // 100 and 137 before the loop stops.
        offset += models.size
        if (models.size < limit) break
    }
    return result
}
