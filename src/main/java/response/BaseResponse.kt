package response

import com.google.gson.annotations.SerializedName

/**
 * Common part of the backend proxy's JSON answers: an error message when the call failed.
 * [code] is the HTTP-like status the caller expects on success (unused by the parser).
 */
open class BaseResponse(val code: Int = 0) {

    @SerializedName("error")
    private val error: String? = null

    fun isSuccess(): Boolean = error == null

    fun getError(): String? = error
}
