/*
 * Models one address's on-chain view: its unspent outputs and its transactions, where each
 * transaction holds inputs that wrap the previous output they spend, plus its own outputs. Outputs
 * use hand-written equality over all seven fields, so lists or sets of them compare by value.
 */
package wallet.bitcoin2

import java.math.BigInteger

data class BtcAddress(
    val address: String,
    val unspentOutputs: ArrayList<BtcTransaction.BtcTxOutput>,
    val transactions: ArrayList<BtcTransaction>
) {
    data class BtcTransaction(
        val hash: String,
        val fee: BigInteger,
        val time: Long,
        val inputs: ArrayList<BtcTxInput>,
        val outputs: ArrayList<BtcTxOutput>,
        val blockHeight: BigInteger,
        val rawTx: String?
    ) {
        /**
         * The form app.gateway.AssetListMapper builds it in: the inputs ([vin]) and outputs ([vout]), the block height
         * ([value]) and the raw transaction ([json]).
         */
        constructor(
            hash: String,
            fee: BigInteger,
            time: Long,
            vin: MutableList<BtcTxInput>,
            vout: MutableList<BtcTxOutput>,
            value: BigInteger,
            json: String?
        ) : this(hash, fee, time, ArrayList(vin), ArrayList(vout), value, json)

        /**
         * Equality comes from the wrapped prevOut, so two inputs are equal exactly when they spend
         * outputs that BtcTxOutput.equals treats as equal.
         */
        data class BtcTxInput(
            val prevOut: BtcTxOutput
        ) {
            override fun toString(): String = "Input(prevOut=$prevOut)"
        }

        /**
         * Not a data class, so there is no copy or componentN; equality, hashing and text are
         * written out below.
         */
        class BtcTxOutput(
            val n: Int,
            val hash: String,
            val script: String,
            val address: String,
            val value: BigInteger,
            val blockHeight: BigInteger,
            val isSpent: Boolean
        ) {
            /**
             * Equal only when every field matches, including isSpent and blockHeight, so the same
             * output before and after it is spent, or before and after it confirms, counts as
             * different.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BtcTxOutput) return false
                return hash == other.hash &&
                    value == other.value &&
                    n == other.n &&
                    isSpent == other.isSpent &&
                    script == other.script &&
                    address == other.address &&
                    blockHeight == other.blockHeight
            }

            /**
             * Folds the same seven fields that equals compares with the multiply-by-31 step, so
             * equal outputs always get equal hashes.
             */
            override fun hashCode(): Int {
                var result = hash.hashCode()
                result = result * 31 + value.hashCode()
                result = result * 31 + n.hashCode()
                result = result * 31 + isSpent.hashCode()
                result = result * 31 + script.hashCode()
                result = result * 31 + address.hashCode()
                result = result * 31 + blockHeight.hashCode()
                return result
            }

            override fun toString(): String =
                "Output(hash=$hash, value=$value, n=$n, isSpent=$isSpent, script=$script, address=$address, blockHeight=$blockHeight)"
        }

        override fun toString(): String =
            "Transaction(hash=$hash, fee=$fee, time=$time, inputs=$inputs, outputs=$outputs, blockHeight=$blockHeight, rawTx=$rawTx)"
    }

    override fun toString(): String =
        "BtcAddress(address=$address, unspentOutputs=$unspentOutputs, transactions=$transactions)"
}
