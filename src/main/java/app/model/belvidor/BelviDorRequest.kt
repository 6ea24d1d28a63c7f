/*
 * Request body wrapping a raw transaction string as data and tagging it with a fixed network
 * value.
 */
package app.model.belvidor

import com.google.gson.annotations.SerializedName

class BelviDorRequest(rawTx: String) {

    @SerializedName("data")
    private val data: String = rawTx

    /**
     * Always mainnet, so in practice equality and hash depend on data alone.
     */
    @SerializedName("network")
    private val network: String = "mainnet"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BelviDorRequest) return false

        if (data != other.data) return false
        if (network != other.network) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + network.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints data under the rawTx label.
        return "BelviDorRequest(rawTx=$data, network=$network)"
    }
}
