/*
 * Gson request body wrapping a raw data string under "data".
 */
package ltc.model

import com.google.gson.annotations.SerializedName

data class LtcBelviDorRequestModel(@SerializedName("data") val rawData: String)
