/*
 * Gson model of a token account. Only balance is public, while the private fields are still filled
 * by Gson through reflection.
 */
package token.data

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class TokenAccount {
    @SerializedName("mint")
    private val mint: String? = null

    @SerializedName("ata")
    private val ata: String? = null

    @SerializedName("balance")
    val balance: BigDecimal? = null

    @SerializedName("tokenData")
    private val tokenData: TokenData? = null
}
