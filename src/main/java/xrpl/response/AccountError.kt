/*
 * Holds the error object that Gson decodes inside AccountResponse. Its fields are private and
 * filled only by reflection, so callers reach them through hasErrorCode19, toString and equality
 * alone.
 */
package xrpl.response

import com.google.gson.annotations.SerializedName

class AccountError {
    @SerializedName("error")
    private var error: String? = null

    @SerializedName("error_code")
    private var errorCode: Int? = null

    @SerializedName("error_message")
    private var errorMessage: String? = null

    @SerializedName("status")
    private var status: String? = null

    /**
     * True only when error_code was present and equal to 19; a missing key leaves errorCode null,
     * which is unequal to 19, so the result is false.
     */
    fun hasErrorCode19(): Boolean {
        return errorCode == 19
    }

    override fun toString(): String {
        return "AccountError(error=" + error + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + ", status=" + status + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountError) return false
        if (error != other.error) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (status != other.status) return false
        return true
    }

    /**
     * A null field adds 0, so an all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }
}
