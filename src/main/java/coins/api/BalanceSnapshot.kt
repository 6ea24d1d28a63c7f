package coins.api

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * All fields are nullable because Gson may leave any of them unset.
 */
class BalanceSnapshot {
    @SerializedName("balances")
    private var balances : List<Any>? = null  //NOTE: not used

    @SerializedName("amount_usd")
    private var amountUsd:  BigDecimal? = null

    @SerializedName("timestamp")
    private var timestamp : String? = null

    fun getAmountUsd(): BigDecimal? = amountUsd
    fun getTimestamp(): String? = timestamp

    /** The timestamp and the USD amount under the names the balance history's mapper (app.tasks.SignInIntentHandler) reads. */
    val date: String? get() = timestamp
    val balance: BigDecimal? get() = amountUsd
    /**
     * A snapshot counts only if it has a USD amount and a non-empty timestamp.
     */
    fun isValid(): Boolean {
        return amountUsd != null && timestamp != null && timestamp!!.isNotEmpty()
    }
}
