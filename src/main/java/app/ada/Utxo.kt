/*
 * Represents an unspent transaction output: a transaction hash and two indices, its block and
 * address, and a list of unit and quantity amounts. Equality checks all six fields, while hashCode
 * leaves out block, which still keeps equal objects hashing alike. UtxoAmount splits its unit's
 * bytes into a 28-byte policy id and the remaining asset name.
 */
package app.ada

import app.di2.CryptoUtils.Companion.hexToBytesOrEmpty
import java.math.BigInteger

class Utxo(
    val txHash: String, //TxHash
    val txIndex: Long, //TxIndex
    val outputIndex: Long, //OutputIndex
    val amount: ArrayList<UtxoAmount>,
    val block: String, //Block
    val address: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Utxo

        if (txHash != other.txHash) return false
        if (txIndex != other.txIndex) return false
        if (outputIndex != other.outputIndex) return false
        // ArrayList equality is element by element in order, so the same amounts listed in a
        // different order do not match.
        if (amount != other.amount) return false
        if (block != other.block) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = txHash.hashCode()
        // The txHash hash is multiplied by 31 twice, then the index is added after truncation to
        // Int. For example, a txHash hash of 1 and outputIndex 2 give 961 + 2 = 963.
        result = 31 * 31 * result + outputIndex.toInt()
        result = 31 * result + txIndex.toInt()
        result = 31 * result + address.hashCode()
        // The multiply runs before the try, so the amount slot is shifted even when the amount
        // hash fails and is left out.
        result *= 31
        // amount is added last; a failing element hash leaves it out
        try {
            result += amount.hashCode()
        } catch (e: Exception) {
        }
        return result
    }

    override fun toString(): String {
        return "Utxo(txHash=$txHash, txIndex=$txIndex, outputIndex=$outputIndex, amount=$amount, block=$block, address=$address)"
    }

    class UtxoAmount(
        val unit: String,
        val quantity: BigInteger
    ) {
        /**
         * Unit strings compare exactly, so differing letter case in the same hex counts as
         * different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as UtxoAmount

            if (unit != other.unit) return false
            if (quantity != other.quantity) return false

            return true
        }

        override fun hashCode(): Int {
            var result = unit.hashCode()
            result = 31 * result + quantity.hashCode()
            return result
        }

        override fun toString(): String {
            return "UtxoAmount(unit=$unit, quantity=$quantity)"
        }

        /**
         * Takes at most the first 28 bytes. A unit that decodes to no bytes gives an empty array,
         * and a shorter unit gives fewer than 28 bytes.
         */
        fun getPolicyIdBytes(): ByteArray {
            return unit.hexToBytesOrEmpty().take(28).toByteArray()
        }

        fun getAssetNameBytes(): ByteArray {
            // The bytes after the 28-byte policy id, as TokenAsset splits a unit.
            return unit.hexToBytesOrEmpty().drop(28).toByteArray()
        }
    }
}
