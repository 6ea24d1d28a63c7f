/*
 * Base class for replies that may carry error fields, which Gson fills alongside subclass fields.
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

open class ErrorResponse(
    @SerializedName("name") private val name: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") private val code: Int = 200,
    @SerializedName("type") private val type: String? = null
) {
    /**
     * True only when neither name nor message is set; code is ignored.
     */
    fun isSuccessful(): Boolean {
        return name == null && message == null
    }
}
