package wallet.doge

import app.fee4.CalculatedFee
import feelevel.FeeLevel

class DogeFee(val feePerByte: Long, override val level: FeeLevel) : CalculatedFee(feePerByte, level) {
    override val multiplier: Long get() {
        return feePerByte
    }

    /**
     * Equality and hash use only feePerByte and level, so two fees with the same rate and level
     * are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DogeFee) return false

        if (feePerByte != other.feePerByte) return false
        if (level != other.level) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feePerByte.hashCode()
        result = 31 * result + level.hashCode()
        return result
    }

    override fun toString(): String {
        return "DogeFee(feePerByte=$feePerByte, level=$level)"
    }

    /** The fee per byte, as the DOGE transaction builder (doge.fee.TransactionBuilder) reads it. */
    val rate: Long get() = feePerByte

    /** The fee rate ([feePerByte]), under the name app.wallet.balance.FeeOptionMapper reads it by. */
    val inputCount: Long get() = feePerByte
}
