/*
 * Builds one AddressInfo per requested address from a single all-transactions response by
 * filtering its transaction records and unspent outputs on that address. The record overload casts
 * each entry to String and delegates to the list-of-strings version. Each record that has both a
 * balance change and a hash becomes a transaction with one synthetic output. That output is the
 * prevOut of a single input when the change is negative, and otherwise the only member of the
 * outputs set.
 */
package app.di

import app.bitcoin.AddressInfo
import java.math.BigInteger
import java.math.BigInteger.ZERO
import kotlin.math.abs
import ltc.model.LtcAllResponseModel as AllTransactionsResponse

internal class LtcTransactionMapper(val LtcTransactionOutputMapper: LtcAddressTransactionOutputMapper) {
    /** [mapTransactions] for addresses held as untyped records (MergeHalvesResponses). */
    @JvmName("mapRecords")
    fun mapTransactions(from: AllTransactionsResponse, records: List<Any>): ArrayList<AddressInfo> =
        mapTransactions(from, records.map { it as String })

    /**
     * Result order follows activeAddresses. A duplicate address yields a duplicate AddressInfo,
     * and an address with no matching records still gets an entry with empty lists.
     */
    fun mapTransactions(from: AllTransactionsResponse, activeAddresses: List<String>): ArrayList<AddressInfo> {
        return activeAddresses.map { address ->
            val transactions: ArrayList<AddressInfo.Transaction> = from.transactions.filter { transfers ->
                transfers.address == address
            }.filter { transactionInfoResponse ->
                (transactionInfoResponse.balanceChange != null) && (transactionInfoResponse.hash != null)
            }.map { transactionInfoResponse ->
                val isIncoming = (transactionInfoResponse.balanceChange ?: 0L) < 0L
                // The value is the absolute balance change, so a change of -5000 gives 5000 and,
                // being negative, puts the output under inputs. The script is empty, n is 0, and
                // the fee is ZERO.
                val output = AddressInfo.Transaction.Output(
                    n = 0,
                    hash = transactionInfoResponse.hash.orEmpty(),
                    script = "",
                    address = transactionInfoResponse.address.orEmpty(),
                    value = if (transactionInfoResponse.balanceChange != null) BigInteger.valueOf(abs(transactionInfoResponse.balanceChange)) else ZERO,
                    blockHeight = if (transactionInfoResponse.blockId != null) BigInteger.valueOf(transactionInfoResponse.blockId) else ZERO,
                    isSpent = false
                )
                // A record time of 1700 becomes 1700000 because it is multiplied by 1000. A
                // missing time gives 0, and a missing blockId gives block height ZERO.
                val transaction =
                    AddressInfo.Transaction(
                        hash = transactionInfoResponse.hash.orEmpty(),
                        fee = ZERO,
                        time = (transactionInfoResponse.time ?: 0L) * 1000,
                        inputs = if (isIncoming) arrayListOf(AddressInfo.Transaction.Input(prevOut = output)) else ArrayList(),
                        outputs = if (!isIncoming) linkedSetOf(output) else LinkedHashSet(),
                        blockHeight = if (transactionInfoResponse.blockId != null) BigInteger.valueOf(transactionInfoResponse.blockId) else ZERO
                    )
                transaction
            }.toCollection(ArrayList())
            // Unspent outputs without a blockId get block height -1, unlike transaction records,
            // which get ZERO. A missing index or value becomes 0.
            val outputs = from.utxo.filter { unspentOutput ->
                unspentOutput.address == address
            }.map { unspentOutput ->
                val output = AddressInfo.Transaction.Output(
                    n = unspentOutput.index ?: 0,
                    hash = unspentOutput.transactionHash.orEmpty(),
                    script = "",
                    address = unspentOutput.address.orEmpty(),
                    value = if (unspentOutput.value != null) BigInteger.valueOf(unspentOutput.value!!) else ZERO,
                    blockHeight = if (unspentOutput.blockId != null) BigInteger.valueOf(unspentOutput.blockId!!) else BigInteger.valueOf(-1),
                    isSpent = false
                )
                output
            }.toCollection(ArrayList())
            val info = AddressInfo(
                address = address,
                utxos = outputs,
                transactions = transactions
            )
            info
        }.toCollection(ArrayList())
    }
}
