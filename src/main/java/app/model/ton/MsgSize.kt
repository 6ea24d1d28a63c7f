/*
 * Message size in bits and cells, both carried as strings, not numbers.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class MsgSize(
    @SerializedName("bits") val bits: String?,
    @SerializedName("cells") val cells: String?
)
