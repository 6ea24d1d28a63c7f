package exchangeapi

import com.google.gson.annotations.SerializedName

/**
 * One exchange rate as the exchange backend sends it (app.cylevan.RequestDispatcher kind 4 maps a list of them to
 * exchangemodel.ExchangeRate): the provider's name, the quote's status, the amounts as decimal text and the times.
 */
class ExchangeRateDto(
    @SerializedName("provider") private val provider: String?,
    @SerializedName("status") private val status: String?,
    @SerializedName("amount") private val amount: String,
    @SerializedName("rate") private val rate: String?,
    @SerializedName("minAmount") private val minAmount: String?,
    @SerializedName("maxAmount") private val maxAmount: String?,
    @SerializedName("networkFee") private val networkFee: String?,
    @SerializedName("createdAt") private val createdAt: Long,
    @SerializedName("expiresAt") private val expiresAt: Long?,
) {
    fun provider(): String? = provider
    fun status(): String? = status
    fun amount(): String = amount
    fun rate(): String? = rate
    fun minAmount(): String? = minAmount
    fun maxAmount(): String? = maxAmount
    fun networkFee(): String? = networkFee
    fun createdAt(): Long = createdAt
    fun expiresAt(): Long? = expiresAt
}
