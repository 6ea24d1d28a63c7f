package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * Every phase and flag is nullable, since the response may omit any of them.
 */
data class Description(
    @SerializedName("type")
    val type: String?,
    @SerializedName("aborted")
    val aborted: Boolean?,
    @SerializedName("credit_ph")
    val creditPh: CreditPh?,
    @SerializedName("destroyed")
    val destroyed: Boolean?,
    @SerializedName("compute_ph")
    val computePh: ComputePh?,
    @SerializedName("storage_ph")
    val storagePh: StoragePh?,
    @SerializedName("credit_first")
    val creditFirst: Boolean?,
    @SerializedName("bounce")
    val bounce: Bounce?,
)
