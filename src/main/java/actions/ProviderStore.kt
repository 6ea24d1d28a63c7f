package actions

import app.exchange.ui2.ProviderSelectorDataModel
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The buy form's chosen provider with its terms (ExchangeViewModel.settingsStore): BuyOfferMapper saves the provider of an
 * offer that carries all its terms; the order step (CombineOfferInputs) reads the latest, empty until one is saved.
 */
internal class ProviderStore {
    private val provider = BehaviorRelay.createDefault(Optional<ProviderSelectorDataModel>(null))

    fun save(model: ProviderSelectorDataModel) = provider.accept(Optional(model))

    fun stream(): Observable<Optional<ProviderSelectorDataModel>> = provider
}
