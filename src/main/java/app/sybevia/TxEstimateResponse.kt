/*
 * Holds a transaction estimate; Gson maps its snake_case keys to camelCase properties.
 */
package app.sybevia

import com.google.gson.annotations.SerializedName

/**
 * Plain class, so it has no generated equals, copy or toString.
 */
class TxEstimateResponse(
    @SerializedName("calldata")
    val calldata: String,

    @SerializedName("gas_price")
    val gasPrice: String,

    @SerializedName("to")
    val to: String,

    @SerializedName("estimate_gas")
    val estimateGas: String
)
