/*
 * Request body carrying one raw data string, serialized with Gson under the key "data".
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

data class DogeBelviDorRequest(
    @SerializedName("data") private val rawData: String

) {
    override fun toString(): String {
        return "DogeBelviDorRequestModel(rawData=$rawData)"
    }
}
