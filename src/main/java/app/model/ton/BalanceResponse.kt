package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * ok and result are nullable; check ok before reading result.
 */
data class BalanceResponse(
    @SerializedName("ok")
    val ok: Boolean?,
    @SerializedName("result")
    val result: AccountState?,
)
