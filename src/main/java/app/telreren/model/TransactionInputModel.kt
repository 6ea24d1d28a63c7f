/*
 * Transaction input parsed by Gson, with sequence as a BigInteger and the object under "prev_out"
 * parsed as a nested TransactionOutModel. Every field defaults to null when absent.
 */
package app.telreren.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class TransactionInputModel (
    @SerializedName("sequence"     ) val sequence     : BigInteger? = null,
    @SerializedName("witness"      ) val witness      : String? = null,
    @SerializedName("script"       ) val script       : String? = null,
    @SerializedName("index"        ) val index        : Int? = null,
    @SerializedName("prev_out"     ) val prevOut     : TransactionOutModel? = null,

) {
    override fun toString(): String {
        return "TransactionInputModel(sequence=$sequence, witness=$witness, script=$script, index=$index, prevOut=$prevOut)"
    }
}
