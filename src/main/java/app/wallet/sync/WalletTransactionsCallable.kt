/*
 * Builds one DOGE transaction record for each distinct key in the raw address history and marks
 * each record SEND or RECEIVE against the wallet's own addresses. call does all the work
 * synchronously in one pass. The secondary constructor copies plain lists into the ArrayLists that
 * the primary constructor stores.
 */
package app.wallet.sync

import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.Callable
import model.TransactionType
import wallet.doge.AddressHistory
import wallet.doge.ChainOptions
import wallet.doge.DogeTransaction

class WalletTransactionsCallable(
    val addresses: ArrayList<String>,
    val walletAddresses: ArrayList<String>,
    val rawTransactions: List<AddressHistory.TxData>,
    val totalAmount: BigInteger,
    val wallet: ChainOptions
) : Callable<List<DogeTransaction>> {

    /** The form app.wallet.sync.BlockInfoMapper builds it in: the chains' addresses, their history and the chain's block height. */
    constructor(
        incomingAddresses: List<String>,
        outgoingAddresses: List<String>,
        transactions: List<AddressHistory.TxData>,
        blockHeight: BigInteger,
        options: ChainOptions
    ) : this(ArrayList(incomingAddresses), ArrayList(outgoingAddresses), transactions, blockHeight, options)

    override fun call(): List<DogeTransaction> {
        val txHashToTx = HashMap<String, DogeTransaction>()
        // Both address lists together count as ours, and membership checks against this list are
        // linear scans.
        val myAddresses = addresses + walletAddresses
        rawTransactions.forEach { transaction ->
            val txHash = transaction.address
            // Only the first entry for each key is used, and later entries with the same key are
            // skipped rather than merged.
            if (txHash !in txHashToTx) {
                val txInputs = transaction.inputs
                val inputAddresses = txInputs.map { inp -> inp.prevOutput.address }
                val myOutputs = transaction.outputs.filter { out ->
                    out.address in myAddresses
                }
                val notMyOutputs = transaction.outputs.filter { out ->
                    out.address !in myAddresses
                }
                // Sums the outputs that pay our addresses, which becomes the amount of a RECEIVE.
                val inputAmount = myOutputs.fold(BigInteger.ZERO) { acc, out ->
                    acc + out.value
                }
                // Sum of outputs paying to addresses that are not ours, used as the sent amount.
                val outputAmount = notMyOutputs
                    .fold(BigInteger.ZERO) { acc, out -> acc + out.value }
                // Spent from one of our own addresses means an outgoing transaction
                val transType =
                    if (inputAddresses.find { it in myAddresses }.isNullOrEmpty()) TransactionType.RECEIVE
                    else TransactionType.SEND

                // Example: outside inputs paying 5 to us give RECEIVE with amount 5 and the first
                // input address as the source. Spending from our address with 3 to a foreign
                // address gives SEND with amount 3 and that foreign address as the destination.
                val (amount, sourceAddress, destAddress) =
                    when (transType) {
                        // Change paid back to our addresses is left out of a SEND amount. With no
                        // foreign output, the destination is an empty string.
                        TransactionType.SEND -> Triple(
                            outputAmount.abs(),
                            "My wallet",
                            notMyOutputs.firstOrNull()?.address ?: ""
                        )

                        TransactionType.RECEIVE -> Triple(
                            inputAmount,
                            inputAddresses.firstOrNull() ?: "",
                            "My wallet"
                        )

                        else -> Triple(BigInteger.ZERO, "", "")
                    }

                // Difference to totalAmount counted inclusively; zero while balance is not positive
                val totalUxtoAmount = transaction.balance
                // Example: totalAmount 100 and balance 30 give 100 - 30 + 1 = 71, while a balance
                // of 0 or below gives 0.
                val afterCA =
                    if (totalUxtoAmount > BigInteger.ZERO) {
                        val diff = totalAmount - totalUxtoAmount
                        diff + BigInteger.ONE
                    } else {
                        BigInteger.ZERO
                    }
                // The arguments are positional, so their order must match the DogeTransaction
                // constructor. The wallet's address, options, currency and network fields are
                // copied into every record.
                txHashToTx[txHash] = DogeTransaction(
                    "DOGE",
                    "",
                    BigDecimal.ZERO,
                    transaction.timestamp,
                    sourceAddress,
                    destAddress,
                    afterCA,
                    transType,
                    "",
                    wallet.address(),
                    txHash,
                    amount,
                    wallet.options,
                    transaction.fee,
                    BigDecimal.ZERO,
                    wallet.currencyCode,
                    wallet.currencyName,
                    wallet.networkName,
                    wallet.networkId
                )
            }
        }
        // Values come out of a HashMap, so the result need not follow the input order.
        return txHashToTx.values.toList()
    }
}
