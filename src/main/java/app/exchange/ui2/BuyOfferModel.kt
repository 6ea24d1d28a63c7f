package app.exchange.ui2

import common.ConfigState
import app.media.ImageUrls

/**
 * Buy offer view model, which contains all data necessary to display the offer UI view when the offer is retrieved.
 *
 * @param receivedCrypto Set of received crypto values.
 * @param priceCrypto Set of price crypto values.
 * @param providerError Type of possible provider error or null.
 * @param priceErrorMessage Message in case there is an error with price or null.
 * @param pairFoundErrorMessage Message in case there is an error with pair found or null.
 * @param isHasError Whether the offer has error or not.
 * @param isConfirmedOffer Whether this is a confirmed offer.
 * @param provider Found provider id or null.
 * @param providerName Found provider name or null.
 * @param providerLogos Found provider logos or null.
 * @param providerPaymentMethods Found provider payment methods
 * @param termsOfUseUrl Found provider's terms of use URL or null.
 * @param privacyPolicyUrl Found provider's privacy policy URL or null.
 */
data class BuyOfferModel(val receivedCrypto: ConfigState<String>,
                         val priceCrypto: ConfigState<String>,
                         val providerError: ProviderError? = null,
                         val priceErrorMessage: String? = null,
                         val pairFoundErrorMessage: String? = null,
                         val isHasError: Boolean = false,
                         val isConfirmedOffer: Boolean = false,
                         val provider: String? = null,
                         val providerName: String? = null,
                         val providerLogos: ImageUrls? = null,
                         val providerPaymentMethods: List<PaymentMethod>? = null,
                         val termsOfUseUrl: String? = null,
                         val privacyPolicyUrl: String? = null) {

    // The offer under the names the first commit's exchange rows read it by (app.meta.SwitchingCallback).
    val confirmedOffer: Boolean get() = isConfirmedOffer
    /** The error under the amount field. */
    val amountConfirmError: String? get() = priceErrorMessage
    val exchangeValue: ConfigState<String> get() = receivedCrypto
    /** The error under the received amount: no offer for the pair. */
    val exchangeAmountError: String? get() = pairFoundErrorMessage
    val swapResult: ConfigState<String> get() = priceCrypto
    /** Whether the provider's offer is still being asked for. */
    val isProviderLoading: Boolean get() = receivedCrypto is ConfigState.Loading || receivedCrypto is ConfigState.SwapLoading
    val errorProvider: ProviderError? get() = providerError
    val selectedProviderImage: ImageUrls? get() = providerLogos
    val providersList: List<PaymentMethod>? get() = providerPaymentMethods
    /** [isHasError] under the name the preset's quote step (app.di.bundle.SwapAvailabilityMapper) reads it by. */
    val hasErrors: Boolean get() = isHasError
}
