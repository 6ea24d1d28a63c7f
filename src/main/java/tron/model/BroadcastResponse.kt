/*
 * Broadcast response that adds the returned transaction hash.
 */
package tron.model

import com.google.gson.annotations.SerializedName
import response.BaseResponse

class BroadcastResponse : BaseResponse() {

    @SerializedName("hash")
    val hash: String? = null
}
