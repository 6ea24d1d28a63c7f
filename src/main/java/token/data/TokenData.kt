/*
 * Gson model of the token details nested in TokenAccount under "tokenData". Its "tokenList" key
 * holds a TokenInfo. All fields are private with no accessors, so only reflection reads them.
 */
package token.data

import com.google.gson.annotations.SerializedName

class TokenData {
    @SerializedName("mint")
    private val mint: String? = null

    @SerializedName("decimals")
    private val decimals: Int? = null

    @SerializedName("freezeAuthority")
    private val freezeAuthority: String? = null

    @SerializedName("mintAuthority")
    private val mintAuthority: String? = null

    @SerializedName("tokenType")
    private val tokenType: String? = null

    @SerializedName("tokenList")
    private val tokenList: TokenInfo? = null
}
