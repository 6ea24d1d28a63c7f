/*
 * Gson fills these fields reflectively, and each stays null when its key is missing.
 */
package app.evm.response

import com.google.gson.annotations.SerializedName

class GasPriceResponse {
    /**
     * gasPrice and unit are private, so outside code can read only estimateGas and
     * lastEstimateGas.
     */
    @SerializedName("gasPrice")
    private val gasPrice: String? = null

    @SerializedName("estimateGas")
    val estimateGas: String? = null

    @SerializedName("lastEstimateGas")
    val lastEstimateGas: String? = null

    @SerializedName("unit")
    private val unit: String? = null
}
