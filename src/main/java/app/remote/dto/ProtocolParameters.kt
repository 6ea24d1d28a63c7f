package app.remote.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Fee parameters returned by the API.
 */
class ProtocolParameters {
    @SerializedName("name")
    private var name: String? = null

    /**
     * Base fee
     */
    @SerializedName("baseFee")
    var baseFee: BigDecimal? = null
        private set

    /**
     * Fee per byte
     */
    @SerializedName("feePerByte")
    var feePerByte: BigDecimal? = null
        private set

    /**
     * Name and level are parsed but not exposed.
     */
    @SerializedName("level")
    private var level: Int? = null

    /**
     * Coins per UTxO byte
     */
    /** The minimum lovelace of an output (CardanoWalletClient's getMinUtxoValue). */
    @SerializedName("minUtxo")
    var minUtxo: Long = 0
        private set

    @SerializedName("coinsPerUTxOByte")
    var coinsPerUtxoByte: Long? = null
        private set
}
