/*
 * Maps the selected provider, paired with the fee state, into a buy offer model, testing loading,
 * then a fee value, then an error, and otherwise idle. Besides building the model, each branch
 * except idle acts on the host. Loading posts a buy error dialog event. A built preview either
 * disposes the pending request or saves the provider to the settings store. An error is shown
 * against the buy offer action.
 */
package actions

import app.exchange.ui2.BuyErrorModel
import app.exchange.ui2.OfferAction
import app.util.ActionUtils.post
import common.ConfigState
import common.Optional
import app.exchange.ui2.BuyOfferModel
import app.exchange.ui2.ProviderSelectorDataModel
import io.reactivex.rxjava3.functions.Function

internal class BuyOfferMapper(private val host: ExchangeViewModel) : Function<Pair<Optional<*>, FeeState>, BuyOfferModel> {
    override fun apply(stateEvent: Pair<Optional<*>, FeeState>): BuyOfferModel {
        val selectedProvider = stateEvent.first
        val feeState = stateEvent.second
        return when {
            feeState.isLoading -> {
                post(host.dialogEvents, BuyErrorModel())
                host.errorMapper.buyOfferModel(ConfigState.Loading(), ConfigState.Loading())
            }
            // A fee value is checked before the error, so it wins when both are set. The selected
            // provider passed on may be null.
            feeState.value != null -> {
                host.errorMapper
                    .buildPreview(feeState.value, selectedProvider.value as ProviderSelectorDataModel?, host.router)
                    .also { model ->
                        when {
                            // A preview with an error disposes the pending request, but the model
                            // is still returned to the stream.
                            model.isHasError -> host.pendingRequest?.dispose()
                            else -> {
                                val providerName = model.providerName
                                val termsOfUseUrl = model.termsOfUseUrl
                                val privacyPolicyUrl = model.privacyPolicyUrl
                                val provider = model.provider
                                // The provider is saved only when all four fields are present, so
                                // a partial preview leaves the stored selection as it was.
                                if (providerName != null && termsOfUseUrl != null && privacyPolicyUrl != null && provider != null) {
                                    host.settingsStore.save(
                                        ProviderSelectorDataModel(
                                            provider = provider,
                                            providerName = providerName,
                                            termsOfUseUrl = termsOfUseUrl,
                                            privacyPolicyUrl = privacyPolicyUrl
                                        )
                                    )
                                }
                            }
                        }
                    }
            }
            feeState.error != null -> {
                host.showError(feeState.error, OfferAction.BUY_OFFER)
                host.errorMapper.buyOfferModel(ConfigState.EmptyResult(null), ConfigState.EmptyResult(null))
            }
            else -> {
                // With no loading, value or error, both parts of the model are idle.
                host.errorMapper.buyOfferModel(ConfigState.SwapIdle, ConfigState.SwapIdle)
            }
        }
    }
}
