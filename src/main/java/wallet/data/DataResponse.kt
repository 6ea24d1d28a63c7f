/*
 * Gson model for a response whose JSON "data" field holds a string.
 */
package wallet.data

import com.google.gson.annotations.SerializedName

data class DataResponse(@SerializedName("data") val data: String)
