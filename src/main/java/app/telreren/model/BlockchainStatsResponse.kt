/*
 * Wraps the stats object found under "data"; the block count is reached through data?.blocks.
 */
package app.telreren.model

import com.google.gson.annotations.SerializedName

data class BlockchainStatsResponse (
    @SerializedName("data"    ) var data    : BlockchainStatsData? = null
) {
    override fun toString(): String{
        return "TelrerenBlockchainStatsResponse(data=$data)"
    }
}
