/*
 * Gson model of fee figures as BigInteger values. medianFee and deleteAccountFee can be read from
 * outside, while activationFee is private and appears only in toString and equality.
 */
package xrpl.response

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

class FeeResponse {
    @SerializedName("activation_fee")
    private var activationFee: BigInteger? = null

    @SerializedName("median_fee")
    val medianFee: BigInteger? = null

    @SerializedName("delete_account_fee")
    val deleteAccountFee: BigInteger? = null

    override fun toString(): String {
        // medianFee is printed under the label fee, so log output shows fee= for the median_fee
        // value.
        return "FeeResponse(activationFee=$activationFee, fee=$medianFee, deleteAccountFee=$deleteAccountFee)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeeResponse) return false
        if (activationFee != other.activationFee) return false
        if (medianFee != other.medianFee) return false
        if (deleteAccountFee != other.deleteAccountFee) return false
        return true
    }

    override fun hashCode(): Int {
        var result = activationFee?.hashCode() ?: 0
        result = 31 * result + (medianFee?.hashCode() ?: 0)
        result = 31 * result + (deleteAccountFee?.hashCode() ?: 0)
        return result
    }
}
