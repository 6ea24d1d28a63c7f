/*
 * Block count read from "blocks" as a BigInteger, so values beyond Long's range still parse.
 */
package app.telreren.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class BlockchainStatsData (
    @SerializedName("blocks"    ) var blocks    : BigInteger? = null
) {
    override fun toString(): String{
        return "TelrerenBlockchainStatsData(blocks=$blocks)"
    }
}
