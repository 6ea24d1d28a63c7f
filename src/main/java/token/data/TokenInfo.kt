/*
 * Gson model of token naming and chain data, read from the "tokenList" key of TokenData.
 */
package token.data

import com.google.gson.annotations.SerializedName

class TokenInfo {
    @SerializedName("name")
    private val name: String? = null

    @SerializedName("symbol")
    private val symbol: String? = null

    @SerializedName("image")
    private val image: String? = null

    @SerializedName("chainId")
    private val chainId: Int? = null
}
