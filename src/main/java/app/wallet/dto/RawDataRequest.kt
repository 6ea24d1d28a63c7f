/*
 * Gson body that sends the given string under the JSON key data.
 */
package app.wallet.dto

import com.google.gson.annotations.SerializedName

class RawDataRequest(rawdata: String) {
    @SerializedName("data")
    private val data = rawdata
}
