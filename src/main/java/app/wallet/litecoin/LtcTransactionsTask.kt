/*
 * Turns a wallet's raw transactions into one TransactionDto per hash, deciding direction, amount,
 * counterpart and confirmations from which inputs and outputs belong to the wallet. An address
 * belongs to the wallet when it appears in either addresses or otherAddresses.
 */
package app.wallet.litecoin

import app.bitcoin.AddressInfo
import app.bitcoin.LtcWallet
import app.transaction.TransactionDto
import history.TransactionType
import java.math.BigInteger
import java.util.concurrent.Callable

class LtcTransactionsTask(
    private val addresses: ArrayList<String>,
    private val otherAddresses: ArrayList<String>,
    private val transactions: List<AddressInfo.Transaction>,
    private val syncByAddressees: LtcSyncByAddressees,
    private val wallet: LtcWallet,
    private val blockHeight: BigInteger
) : Callable<Any> {

    override fun call(): Any? {
        val transactionsSet = HashMap<String, TransactionDto>()
        val allAddresses = addresses + otherAddresses

        for (transaction in transactions) {
            val hash = transaction.hash
            // Only the first transaction with a given hash is converted; later ones with the same
            // hash are skipped.
            if (transactionsSet.containsKey(hash)) continue

            val inputAddresses = transaction.inputs.map { it.prevOut.address }
            val ownOutputs = transaction.outputs.filter { allAddresses.contains(it.address) }
            val foreignOutputs = transaction.outputs.filter { !allAddresses.contains(it.address) }

            // Sum of the outputs paid to own addresses, which stays the amount for a receive.
            var amount = ownOutputs.fold(BigInteger.ZERO) { acc, output -> acc.add(output.value) }
            val outputsTotal = transaction.outputs.fold(BigInteger.ZERO) { acc, output -> acc.add(output.value) }
            val inputsTotal = transaction.inputs.fold(BigInteger.ZERO) { acc, input -> acc.add(input.prevOut.value) }
            val difference = outputsTotal.subtract(inputsTotal)

            // Spending from one of the wallet's own addresses makes it an outgoing transaction.
            val ownInputAddress = inputAddresses.firstOrNull { allAddresses.contains(it) }
            val type = if (!ownInputAddress.isNullOrEmpty()) TransactionType.SEND else TransactionType.RECEIVE

            var confirmations = BigInteger.ZERO
            val from: String
            val to: String
            when (type) {
                TransactionType.SEND -> {
                    // For a send, the amount is the value paid to addresses outside the wallet, so
                    // change returned to the wallet's own addresses is not counted.
                    amount = foreignOutputs.fold(BigInteger.ZERO) { acc, output -> acc.add(output.value) }
                    from = "My wallet"
                    // Example: inputs of 1000 from own addresses, 700 to a foreign address and 290
                    // back as change give amount 700, with to set to that foreign address; with no
                    // foreign output, amount is 0 and to is empty.
                    to = foreignOutputs.firstOrNull()?.address ?: ""
                }
                TransactionType.RECEIVE -> {
                    from = inputAddresses.firstOrNull() ?: ""
                    to = "My wallet"
                }
                else -> {
                    // type is only SEND or RECEIVE here; this branch lets the when assign from and
                    // to on every path.
                    amount = confirmations
                    from = ""
                    to = ""
                }
            }

            val transactionBlockHeight = transaction.blockHeight
            // confirmations is still zero at this point, so this tests for a positive block
            // height; tip 1000 and height 995 give 1000-995+1 = 6, while height 0 leaves 0.
            if (transactionBlockHeight > confirmations) {
                confirmations = blockHeight.subtract(transactionBlockHeight).add(BigInteger.ONE)
            }

            transactionsSet[hash] = TransactionDto(
                transaction.hash,
                amount,
                transaction.time,
                from,
                to,
                wallet.walletType,
                transaction.fee,
                null,
                confirmations,
                type,
                wallet.currencySymbol()
            )
        }
        // The order follows the HashMap, not the order of the input transactions.
        return transactionsSet.values.toList()
    }
}
