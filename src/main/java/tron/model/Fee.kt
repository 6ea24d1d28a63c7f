/*
 * A fee level with its per-byte rate, read from JSON.
 */
package tron.model

import com.google.gson.annotations.SerializedName

class Fee {

    @SerializedName("level")
    val level: Int? = null

    @SerializedName("feePerByte")
    val feePerByte: Int? = null

    /**
     * Valid only with a level and a positive per-byte rate.
     */
    val isValid: Boolean
        get() = feePerByte != null && feePerByte > 0 && level != null
}
