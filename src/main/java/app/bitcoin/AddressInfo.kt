/*
 * Holds what is known about one address: its transactions and its unspent outputs. Each
 * transaction keeps inputs that carry the full output they spend, plus a set of its own outputs.
 * Output overrides hashCode and toString but keeps the data-class equals.
 */
package app.bitcoin

import java.math.BigInteger

class AddressInfo(
    val address: String,
    val transactions: ArrayList<Transaction>,
    val utxos: ArrayList<Transaction.Output>,
) {
    /**
     * Outputs sit in a set, so two outputs that are equal in all seven fields are stored once.
     */
    data class Transaction(
        val hash: String,
        val fee: BigInteger,
        val time: Long,
        val inputs: MutableList<Input>,
        val outputs: MutableSet<Output>,
        val blockHeight: BigInteger,
    ) {
        data class Input(val prevOut: Output)
        data class Output(
            val n: Int,
            val hash: String,
            val script: String,
            val address: String,
            val value: BigInteger,
            val blockHeight: BigInteger,
            val isSpent: Boolean,
        ) {
            // Hash and text list value and isSpent ahead of script and address.
            override fun hashCode(): Int {
                // All seven properties feed the hash, the same ones the data-class equals
                // compares, so equal outputs always hash alike; only the mixing order differs.
                var result = n.hashCode()
                result = 31 * result + hash.hashCode()
                result = 31 * result + value.hashCode()
                result = 31 * result + isSpent.hashCode()
                result = 31 * result + script.hashCode()
                result = 31 * result + address.hashCode()
                result = 31 * result + blockHeight.hashCode()
                return result
            }

            override fun toString(): String =
                "Output(n=$n, hash=$hash, value=$value, isSpent=$isSpent, script=$script, address=$address, blockHeight=$blockHeight)"
        }
    }
}
