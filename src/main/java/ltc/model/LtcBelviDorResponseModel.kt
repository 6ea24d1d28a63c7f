/*
 * Response carrying an optional hash, inheriting ErrorResponse's error fields and checks.
 */
package ltc.model

import com.google.gson.annotations.SerializedName

data class LtcBelviDorResponseModel(
    @SerializedName("hash") var hash: String? = null
) : ErrorResponse()
