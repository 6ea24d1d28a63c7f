/*
 * Holds the fee estimate's result, with the source fees nested as a Fees object.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class FeeResult(
    @SerializedName("@type") val type: String?,
    @SerializedName("source_fees") val sourceFees: Fees?,
    @SerializedName("@extra") val extra: String?
)
