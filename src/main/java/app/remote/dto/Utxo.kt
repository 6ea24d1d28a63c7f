/*
 * Gson target for one unspent output that also inherits the API error fields, so error fields and
 * output fields are read from the same JSON object. Each UtxoAmount pairs a unit with a BigInteger
 * quantity and compares by value.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * DTO of an Unspent Transaction Output (UTXO).
 */
class Utxo : ApiError() {
    @SerializedName("tx_hash")
    var txHash: String? = null
        private set

    @SerializedName("tx_index")
    var txIndex: Long? = null
        private set

    @SerializedName("output_index")
    var outputIndex: Long? = null
        private set

    @SerializedName("amount")
    var amount: List<UtxoAmount>? = null
        private set

    @SerializedName("block")
    var block: String? = null
        private set

    @SerializedName("addr")
    var addr: String? = null
        private set

    /**
     * Value type: equals and hashCode cover unit and quantity, so equal amounts collapse in sets
     * and map keys.
     */
    class UtxoAmount {
        @SerializedName("unit")
        var unit: String? = null
            private set

        @SerializedName("quantity")
        var quantity: BigInteger? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UtxoAmount) return false

            if (unit != other.unit) return false
            if (quantity != other.quantity) return false

            return true
        }

        /**
         * With both fields null the hash is 0; with only unit set, to hash u, it is 31u.
         */
        override fun hashCode(): Int {
            var result = unit?.hashCode() ?: 0
            result = 31 * result + (quantity?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OutputAmount(unit=$unit, quantity=$quantity)"
        }

    }
}
