/*
 * Describes one provider's purchase offer: the fiat-to-asset pair, amounts, optional minimum and
 * maximum limits, the rate and its inverse, payment methods, legal links, logos, creation and
 * expiry times and an OfferStatus.
 */
package app.buy.model

import app.asset4.Asset
import app.exchange.model.PaymentMethod
import app.media.ImageUrls
import java.math.BigDecimal

data class AvailableProvider(
    val provider: String,
    val providerName: String,
    val termsOfUseUrl: String,
    val paymentMethods: List<PaymentMethod>,
    val privacyPolicyUrl: String,
    val logos: ImageUrls,
    val fromFiat: String,
    val toAsset: Asset,
    val amountFrom: String?,
    val amountTo: BigDecimal,
    val amountMin: String?,
    val amountMax: String?,
    val rate: BigDecimal,
    val invertedRate: BigDecimal,
    val createdAt: Long,
    val expiredAt: Long,
    val status: OfferStatus
)
