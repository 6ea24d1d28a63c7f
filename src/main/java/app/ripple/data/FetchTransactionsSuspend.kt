/*
 * Loads every transaction page for the gateway's address on the IO dispatcher and turns each raw
 * record into a RippleTransaction. Records are dropped if they lack a required field, have an
 * unknown type or have an unparsable date. The asset state read up front supplies the asset
 * identifier on every result.
 */
package app.ripple.data

import app.ripple.model.RippleTransaction
import app.ripple.util.DecimalParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigInteger

suspend fun RippleDataGateway.fetchTransactionsSuspend() : List<RippleTransaction> {
    val account = getAddress()
    val assetState = withContext(Dispatchers.IO) { GetAssetState(this@fetchTransactionsSuspend).invoke() }
    val response = withContext(Dispatchers.IO) {
                       fetchTxsRecursiveSuspend(account,
                                              null)
                   }
    // A null transaction list gives an empty result, and each return@mapNotNull null discards only
    // that one record.
    return response.transactions.orEmpty().mapNotNull {
               val tx = it.tx ?: return@mapNotNull null
               val accountN = tx.account?.takeIf { it.isNotEmpty() } ?:
                         return@mapNotNull null
               val dateN = tx.date?.takeIf { it.isNotEmpty() } ?:
                         return@mapNotNull null
               val typeN = tx.transactionType?.takeIf { it.isNotEmpty() } ?:
                         return@mapNotNull null
               val hashN = tx.hash?.takeIf { it.isNotEmpty() } ?:
                         return@mapNotNull null
               val destN = tx.destination?.takeIf { it.isNotEmpty() } ?:
                         return@mapNotNull null
               // The elvis applies to the parsed value, so a missing amount and one the parser
               // rejects both fall back to the delivered amount from meta; with neither, the
               // record is dropped.
               val amount = tx.amount?.let {
                   DecimalParser.parseBigInteger(it)
               } ?: it.meta?.deliveredAmount ?: return@mapNotNull null
               // Only Payment and AccountDelete map to a type; every other transaction type is
               // skipped.
               val type = when (typeN) {
                             "Payment" ->
                                 RippleTransaction
                                     .TransactionType
                                     .PAYMENT

                             "AccountDelete" ->
                                 RippleTransaction
                                     .TransactionType
                                     .ACCOUNT_DELETE

                             else ->
                                 return@mapNotNull null
                         }
               val validated = it.validated ?: return@mapNotNull null
               // A missing fee counts as zero instead of dropping the record.
               val fee = if (tx.fee != null)
                             BigInteger(tx.fee)
                         else
                             BigInteger.ZERO
               val date = DecimalParser
                              .parseLong(dateN) ?:
                                return@mapNotNull null

               // The parsed date is multiplied by 1000, so 700000000 becomes 700000000000; ledger
               // index and destination tag stay null when absent or unparsable.
               RippleTransaction(
                   accountN,
                   1000L * date,
                   amount,
                   fee,
                   type,
                   hashN,
                   destN,
                   assetState.identifier,
                   validated,
                   tx.ledgerIndex?.let{ DecimalParser.parseLong(it) },
                   // Only validated transactions are checked for their result code
                   if (validated) {
                       // A validated record counts as successful only when meta reports
                       // tesSUCCESS, so a missing meta gives false.
                       it.meta?.transactionResult == "tesSUCCESS"
                   } else {
                       true
                   },
                   tx.destinationTag?.let { DecimalParser.parseLong(it) }
               )
           }
}
