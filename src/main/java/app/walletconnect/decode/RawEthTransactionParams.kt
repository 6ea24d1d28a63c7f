/*
 * Gson target for a WalletConnect transaction request, holding every field as a nullable string
 * that is parsed to BigInteger later.
 */
package app.walletconnect.decode

import com.google.gson.annotations.SerializedName

class RawEthTransactionParams {
    @SerializedName("from")
    val from: String? = null

    @SerializedName("to")
    val to: String? = null

    @SerializedName("data")
    val data: String? = null

    @SerializedName("nonce")
    val nonce: String? = null

    @SerializedName("gasPrice")
    val gasPrice: String? = null

    /**
     * Accepts either the gasLimit key or the gas key for this field.
     */
    @SerializedName("gasLimit", alternate = ["gas"])
    val gasLimit: String? = null

    @SerializedName("value")
    val value: String? = null

    @SerializedName("maxFeePerGas")
    val maxFeePerGas: String? = null

    @SerializedName("maxPriorityFeePerGas")
    val maxPriorityFeePerGas: String? = null
}
