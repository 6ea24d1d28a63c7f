/*
 * Block position data parsed alongside the inherited error fields; slot stays 0 when the JSON
 * omits it.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

class BlockResponse : ApiError() {
    @SerializedName("slot")
    var slot: Long = 0
        private set

    @SerializedName("epoch")
    private var epoch: Long? = null

    @SerializedName("height")
    var height: Long? = null
        private set
}
