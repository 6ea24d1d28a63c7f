/*
 * Gson model of an account query, with balance and sequence parsed as BigInteger and error nesting
 * an AccountError when the response has one. Private setters mean values come only from
 * deserialization.
 */
package xrpl.response

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

class AccountResponse {
    /**
     * The JSON key "Balance" is capitalized while "sequence" is not; each annotation must match
     * the response exactly or its field stays null.
     */
    @SerializedName("Balance")
    var balance: BigInteger? = null
        private set

    @SerializedName("sequence")
    var sequence: BigInteger? = null
        private set

    @SerializedName("error")
    var error: AccountError? = null
        private set

    override fun toString(): String {
        return "AccountResponse(balance=" + balance + ", sequence=" + sequence + ", error=" + error + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountResponse) return false
        if (balance != other.balance) return false
        if (sequence != other.sequence) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = balance?.hashCode() ?: 0
        result = 31 * result + (sequence?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
