/*
 * A Gson body where every field is nullable, mapping addressFrom, addressTo and amount onto the
 * JSON keys from, to and value.
 */
package app.evm.request

import com.google.gson.annotations.SerializedName

data class EstimateGasDataRequest(
    @SerializedName("from")
    val addressFrom: String?,
    @SerializedName("to")
    val addressTo: String?,
    @SerializedName("value")
    val amount: String?,
    @SerializedName("replaceHash")
    val replaceHash: String?,
    @SerializedName("data")
    val data: String?,
)
