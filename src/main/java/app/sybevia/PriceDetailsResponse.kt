/*
 * Holds a per-provider price summary that Gson builds from JSON.
 */
package app.sybevia

import com.google.gson.annotations.SerializedName

/**
 * The networkFee key fills the property named gas. id, amountTo, amountMin, amountMax, gas and
 * expiredAt are nullable, so callers must handle their absence.
 */
data class PriceDetailsResponse(
    @SerializedName("id")
    val id: String?,

    @SerializedName("provider")
    val provider: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("amountFrom")
    val amountFrom: String,

    @SerializedName("amountTo")
    val amountTo: String?,

    @SerializedName("amountMin")
    val amountMin: String?,

    @SerializedName("amountMax")
    val amountMax: String?,

    @SerializedName("networkFee")
    val gas: String?,

    @SerializedName("createdAt")
    val createdAt: Long,

    @SerializedName("expiredAt")
    val expiredAt: Long?
)
