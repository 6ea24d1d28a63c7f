/*
 * Fee entry with a level and a per-byte fee kept as text.
 */
package app.telreren.model

import com.google.gson.annotations.SerializedName

data class FeeResponseModel (

    @SerializedName("level"       ) var level       : Int?    = null,
    @SerializedName("feePerByte"  ) var feePerByte  : String? = null

) {
    /**
     * True only when both fields were present, so {"level": 2} alone gives false.
     */
    val isValid : Boolean
        get() = ((level != null) && (feePerByte != null))

    override fun toString(): String {
        return "FeeResponseModel(level=$level, feePerByte=$feePerByte)"
    }
}
