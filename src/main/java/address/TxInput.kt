package address

import zb.ECKey
import java.math.BigInteger

/**
 * Spendable input with its signing key. A sequence of -1 is a value with all bits set in the low
 * 32 bits.
 */
class TxInput(
    val txHash: String,
    val index: Int,
    val label: String?,
    val value: BigInteger,
    val privateKey: ECKey,
    val blockHeight: BigInteger = BigInteger.ZERO,
    val sequence: Long = -1
) {
    /**
     * isAssignableFrom also accepts subclasses. Equality leaves out sequence, so inputs that
     * differ only in sequence count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (TxInput::class.java.isAssignableFrom(other.javaClass)) {
            other as TxInput
            txHash == other.txHash &&
            index == other.index &&
            label == other.label &&
            value == other.value &&
            privateKey == other.privateKey &&
            blockHeight == other.blockHeight
        } else {
            false
        }
    }

    /**
     * Hash leaves out blockHeight and sequence. This still fits equals, because fields left out of
     * the hash only make fewer hashes differ.
     */
    override fun hashCode(): Int {
        var result = txHash.hashCode() * 31
        result = 31 * result + index
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result
        try {
            result += value.hashCode()
        } catch (ignore: Exception) {
        }
        result = 31 * result + privateKey.hashCode()
        return result
    }

    // The fields under the names bitcoin.decode.BuildDecodedTransaction reads them by.
    /** The spent transaction's id (hex). */
    val txId: String get() = txHash

    /** The spent output's index. */
    val outputIndex: Int get() = index

    /** The key that signs the input. */
    val ecKey: ECKey get() = privateKey

    // The fields under the names the Bitcoin Cash send (app.cylevan.SendFlowAdapter) reads them by.
    /** The spent transaction's hash (hex). */
    val hash_tx: String get() = txHash

    /** The spent output's index in that transaction. */
    val input_pos: Int get() = index

    /** The spent output's locking script (hex), when known. */
    val script: String get() = label.orEmpty()
}
