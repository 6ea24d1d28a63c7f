package app.api

import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed backend call, as ErrorHandler reads it: the error's key and name, its
 * code and message, and the HTTP status and request URL of the call it came from.
 */
class ApiError(
    @SerializedName("key") var key: String? = null,
    @SerializedName("name") val errorName: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("details") val details: String? = null,
) {
    companion object {
        @JvmStatic
        fun copyOf(error: ApiError): ApiError =
            ApiError(error.key, error.errorName, error.message, error.code, error.status, error.details)
    }
}
