package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * skipReason is null when the response omits it.
 */
data class ComputePh(
    @SerializedName("type")
    val type: String?,
    @SerializedName("skip_reason")
    val skipReason: String?,
)
