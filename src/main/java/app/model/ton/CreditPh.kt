package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * credit is a string, so callers parse it themselves instead of relying on a JSON number.
 */
data class CreditPh(
    @SerializedName("credit")
    val credit: String?,
)
