/*
 * Gson model of one provider's quote for turning a fiat currency into an asset. It holds the
 * provider's identity, optional links and logos, amounts, limits, rates, creation and expiry
 * times, offered payment methods and a status string.
 */
package app.exchange.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts, limits and both rates arrive as nullable strings and are never parsed here, so callers
 * must convert them and handle null. Missing timestamps read as 0 whether Gson or these defaults
 * build the object.
 */
data class AvailableProviderResponse(
    @SerializedName("provider")
    val provider: String,

    @SerializedName("providerName")
    val providerName: String,

    @SerializedName("providerLinks")
    val providerLinks: ProviderLinks? = null,

    @SerializedName("logos")
    val logos: Logos? = null,

    @SerializedName("fromFiat")
    val fromFiat: String,

    @SerializedName("toAsset")
    val toAsset: String,

    @SerializedName("amountFrom")
    val amountFrom: String? = null,

    @SerializedName("amountTo")
    val amountTo: String? = null,

    @SerializedName("amountMin")
    val amountMin: String? = null,

    @SerializedName("amountMax")
    val amountMax: String? = null,

    @SerializedName("rate")
    val rate: String? = null,

    @SerializedName("invertedRate")
    val invertedRate: String? = null,

    @SerializedName("createdAt")
    val createdAt: Long = 0,

    @SerializedName("expiredAt")
    val expiredAt: Long = 0,

    @SerializedName("paymentMethodOffer")
    val paymentMethods: List<PaymentMethod>? = null,

    @SerializedName("status")
    val status: String
) {
    data class ProviderLinks(
        @SerializedName("termsOfUseUrl")
        val termsOfUseUrl: String? = null,

        @SerializedName("privacyPolicyUrl")
        val privacyPolicyUrl: String? = null
    )

    data class Logos(
        @SerializedName("dark")
        val dark: String? = null,

        @SerializedName("light")
        val light: String? = null
    )

    /**
     * Filled from the JSON key method; the list holding these comes from the paymentMethodOffer
     * key.
     */
    data class PaymentMethod(
        @SerializedName("method")
        val code: String
    )
}
