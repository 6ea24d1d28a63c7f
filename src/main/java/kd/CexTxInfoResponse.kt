/*
 * One leg of an exchange transaction: asset, short name, amount and USD amount, with the amounts
 * parsed straight into BigDecimal. Only the amount and asset id are exposed.
 */
package kd

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CexTxInfoResponse(
    @SerializedName("asset")
    private val assetId: String,
    @SerializedName("shortName")
    private val shortName: String,
    @SerializedName("amount")
    private val amount: BigDecimal,
    @SerializedName("amount_usd")
    private val amountUsd: BigDecimal
) {
    fun getAmount(): BigDecimal = amount
    fun getAssetId(): String = assetId
}
