/*
 * Turns a list of provider offers into the buy screen's offer model. buildPreview first picks one
 * offer, either the provider chosen in canRetry or the best offer by status, then derives three
 * separate error texts from that offer and folds them into one error flag. The flag decides both
 * amount states: with any error they go to empty and idle states, otherwise they carry the
 * received amount and a rate line. The country in providerId only supplies the logo and name shown
 * with errors and payment methods, and check simply forwards to buildPreview.
 */
package exchange.preview

import io.noone.androidwallet.R
import app.buy.model.AvailableCountries
import app.buy.model.AvailableProvider
import app.buy.model.OfferStatus
import app.bundle.formatBounded
import app.bundle.formatSigned
import app.exchange.ui2.BuyOfferModel
import app.exchange.ui2.ProviderError
import app.exchange.ui2.ProviderSelectorDataModel
import app.media.ImageUrls
import common.ConfigState as TransactionTypeState
import resources.ResourcesRepository

class PreviewBuilder(
    private val resources: ResourcesRepository
) {

    /** The offer's model while no quote decides it: only its two amount states (loading, failed or idle). */
    fun buyOfferModel(receivedCrypto: TransactionTypeState<String>, priceCrypto: TransactionTypeState<String>): BuyOfferModel =
        BuyOfferModel(receivedCrypto, priceCrypto)

    fun buildPreview(
        records: List<AvailableProvider>?,
        canRetry: ProviderSelectorDataModel?,
        providerId: AvailableCountries.Country?
    ): BuyOfferModel {

        // A chosen provider must be in the list; otherwise take the best offer by status
        val offer: AvailableProvider? =
            if (canRetry != null) {
                // A chosen provider id absent from the list gives no offer, which shows the
                // empty-result error.
                records?.firstOrNull {
                    it.provider == canRetry.provider
                }
            } else {
                // The elvis chain sets the priority SUCCESS, OUT_OF_RANGE, PAIR_NOT_FOUND,
                // STATE_NOT_SUPPORTED, then COUNTRY_NOT_SUPPORTED; an offer with any other status
                // is never picked, and a null list yields no offer.
                records?.firstOrNull {
                    it.status == OfferStatus.SUCCESS
                } ?: records?.firstOrNull {
                    it.status == OfferStatus.OUT_OF_RANGE
                } ?: records?.firstOrNull {
                    it.status == OfferStatus.PAIR_NOT_FOUND
                } ?: records?.firstOrNull {
                    it.status == OfferStatus.STATE_NOT_SUPPORTED
                } ?: records?.firstOrNull {
                    it.status == OfferStatus.COUNTRY_NOT_SUPPORTED
                }
            }

        // At most one provider error is built; a SUCCESS, OUT_OF_RANGE or PAIR_NOT_FOUND offer
        // gets none here and is judged by the checks below.
        val selectedProvider = when {
            offer == null -> {
                ProviderError(
                    resources.getString(R.string.buy_transaction_empty_country_state_result),
                    null
                )
            }

            offer.status == OfferStatus.STATE_NOT_SUPPORTED -> {
                ProviderError(
                    message = resources.getString(R.string.buy_error_selected_state_not_support),
                    imageUrl = providerId?.logo
                )
            }

            // The country name is formatted into the message, and the logo is the country's, not
            // the provider's.
            offer.status == OfferStatus.COUNTRY_NOT_SUPPORTED -> {
                ProviderError(
                    imageUrl = providerId?.logo,
                    message = String.format(
                        resources.getString(R.string.buy_error_selected_country_not_support),
                        providerId?.name
                    )
                )
            }

            else -> null
        }

        // Only an out-of-range offer gets a limit text. A known minimum wins: amountMin 50 with
        // fromFiat USD formats the min-max string with 50 and USD. amountMax is used only when
        // there is no minimum, and with neither bound the text stays null, so such an offer raises
        // no error.
        val limitError: String? = if (offer?.status == OfferStatus.OUT_OF_RANGE) {
            val format = offer.fromFiat
            offer.amountMin?.let {
                String.format(
                    resources.getString(R.string.international_limit_min_max),
                    it,
                    format
                )
            } ?: offer.amountMax?.let {
                String.format(
                    resources.getString(R.string.international_limit_max),
                    it,
                    format
                )
            }
        } else {
            null
        }

        val pairError: String? = if (offer?.status == OfferStatus.PAIR_NOT_FOUND) {
            resources.getString(R.string.international_exchange_asset_unavailable)
        } else {
            null
        }

        // True when any of the three texts exists; because an out-of-range offer without bounds
        // leaves limitError null, this flag does not simply mirror a non-SUCCESS status.
        val hasBuyError = !(
            selectedProvider == null
                && limitError == null
                && pairError == null
            )

        // The same country logo serves light and dark themes and is shared by every payment method
        // item.
        val paymentEntity: ImageUrls? = providerId?.let {
            ImageUrls(
                lightImage = it.logo,
                darkImage = it.logo
            )
        }
        // On error the received amount is EmptyResult; otherwise it is the offer's amountTo
        // formatted by formatBounded.
        val transactionTypes = if (hasBuyError) {
            TransactionTypeState.EmptyResult(null)
        } else {
            TransactionTypeState.SwapReady(
                if (offer != null) formatBounded(offer.amountTo) else ""
            )
        }
        // Without an error the price line is the you-must-pay string filled with the target
        // asset's short name, the inverted rate and the fiat code; with an error it is idle.
        val paymentEntityDefaultIcon = if (hasBuyError) {
            TransactionTypeState.SwapIdle
        } else {
            TransactionTypeState.SwapReady(
                String.format(
                    resources.getString(R.string.buy_transaction_error_you_must_payfor),
                    offer?.toAsset?.shortName,
                    offer?.let { formatSigned(it.invertedRate, false, 7) },
                    offer?.fromFiat
                )
            )
        }

        // transactionTypes is SwapReady exactly when there is no error, so this equals
        // !hasBuyError.
        val ids = transactionTypes is TransactionTypeState.SwapReady && !hasBuyError

        // Null when there is no offer or the offer has no payment methods.
        val paymentEntities = offer?.paymentMethods?.map {
            it.toItem(paymentEntity)
        }

        // Offer fields pass through unchanged and are null when no offer was found.
        return BuyOfferModel(
            receivedCrypto = transactionTypes,
            priceCrypto = paymentEntityDefaultIcon,
            providerError = selectedProvider,
            priceErrorMessage = limitError,
            pairFoundErrorMessage = pairError,
            isHasError = hasBuyError,
            isConfirmedOffer = ids,
            termsOfUseUrl = offer?.termsOfUseUrl,
            provider = offer?.provider,
            providerLogos = offer?.logos,
            providerPaymentMethods = paymentEntities,
            providerName = offer?.providerName,
            privacyPolicyUrl = offer?.privacyPolicyUrl
        )
    }

    /** [buildPreview] under the name the preset's quote step (app.di.bundle.SwapAvailabilityMapper) checks the offers by. */
    fun check(
        records: List<AvailableProvider>?,
        canRetry: ProviderSelectorDataModel?,
        providerId: AvailableCountries.Country?
    ): BuyOfferModel = buildPreview(records, canRetry, providerId)
}
