/*
 * POST body for listCoins, serialized as `convert` and defaulting to "USD".
 */
package app.rates.remote

import com.google.gson.annotations.SerializedName

class ConvertRequest(
    @SerializedName("convert")
    private val convert: String = "USD"
)
