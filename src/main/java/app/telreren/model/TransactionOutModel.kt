/*
 * Transaction output parsed by Gson. Every constructor parameter has a default, so Kotlin
 * generates a no-argument constructor. That means an absent "spending_outpoints" leaves an empty
 * list and other absent fields stay null.
 */
package app.telreren.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class TransactionOutModel (
    @SerializedName("type"               ) val type               : Int? = null,
    @SerializedName("spent"              ) val spent              : Boolean? = null,
    @SerializedName("value"              ) val value              : BigInteger? = null,
    @SerializedName("spending_outpoints" ) val spendingOutpoints  : List<Any> = emptyList(),
    @SerializedName("n"                  ) val n                  : Int? = null,
    @SerializedName("addr"               ) val address              : String? = null,
    @SerializedName("tx_index"           ) val txIndex           : Int? = null,
    @SerializedName("script"             ) val script            : String? = null

){
    override fun toString(): String {
        return "TransactionOutModel(type=$type, spent=$spent, value=$value, spendingOutpoints=$spendingOutpoints, n=$n, address=$address, txIndex=$txIndex, script=$script)"
    }
}
