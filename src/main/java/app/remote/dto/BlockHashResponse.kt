/*
 * Block hash result that also carries the inherited API error fields.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

class BlockHashResponse : ApiError() {
    @SerializedName("hash")
    var hash: String? = null
        private set
}
