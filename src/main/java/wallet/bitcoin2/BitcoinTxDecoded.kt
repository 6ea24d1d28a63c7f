package wallet.bitcoin2

import java.math.BigInteger

data class BitcoinTxDecoded(
    val version: Int,
    val size: Int,
    val weight: Int,
    val vSize: Int,
    val inputs: ArrayList<TxInput>,
    val outputs: ArrayList<TxOutput>,
    val lockTime: Long
) {
    data class TxInput(
        val index: Int,
        val sequence: Long,
        val prevHash: String,
        val script: String,
    ) {
        /**
         * Witness is set after construction, so an input's equality and hash change once it is
         * filled in.
         */
        var witness: String = ""

        // The mutable witness takes part in equality and hashing as well
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TxInput) return false
            return prevHash == other.prevHash &&
                index == other.index &&
                script == other.script &&
                sequence == other.sequence &&
                witness == other.witness
        }

        /**
         * Hash mixes the same five fields that equals compares, keeping equal inputs at equal
         * hashes; mutating witness while stored in a hash set strands the entry.
         */
        override fun hashCode(): Int {
            var result = prevHash.hashCode()
            result = result * 31 + index.hashCode()
            result = result * 31 + script.hashCode()
            result = result * 31 + sequence.hashCode()
            result = result * 31 + witness.hashCode()
            return result
        }

        override fun toString(): String = "Input(prevHash=$prevHash, index=$index, script=$script, sequence=$sequence, witness=$witness)"

        /** The spent transaction's id. */
        val txId: String get() = prevHash

        /** The spent output's index. */
        val outputIndex: Int get() = index

        /** The unlocking script (hex), empty for a witness input. */
        val scriptSig: String get() = script
    }

    data class TxOutput(
        val value: BigInteger,
        val script: String,
        val address: String
    ) {
        override fun toString(): String = "Output(value=$value, script=$script, address=$address)"

        /** The output's value in base units. */
        val amount: BigInteger get() = value
    }

    /** The virtual size (vbytes) a SegWit fee rate is counted over. */
    val virtualSize: Int get() = vSize
}
