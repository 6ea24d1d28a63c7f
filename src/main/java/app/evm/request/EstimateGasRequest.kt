/*
 * A Gson body for gas estimation; contract defaults to null but comes before addressFrom, so
 * leaving it out needs a named addressFrom argument.
 */
package app.evm.request

import com.google.gson.annotations.SerializedName

data class EstimateGasRequest(
    @SerializedName("addressTo")
    val addressTo: String,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("data")
    val data: String?,
    @SerializedName("contract")
    val contract: String? = null,
    @SerializedName("addressFrom")
    val addressFrom: String,
)
