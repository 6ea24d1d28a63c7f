package io.noone.fiat_currency.ui

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData as w_2
import fiat.selector.observeSearch
import fiat.selector.onItemClick as pickFiat
import fiat.selector.UpdateContentCoroutine
import io.noone.androidwallet.App
import interactors.FiatCurrencyInteractor
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import fiat.selector.FiatCurrencyUiModelMapper
import models.FiatCurrencyItem
import models.FiatCurrencyUiModel

/**
 * Initialisation order matters: both lateinit fields are assigned before anything here reads them,
 * since reading either one earlier throws.
 */
class FiatViewModel : BaseViewModel(null) {
    lateinit var fiatCurrencyUiModelMapper: FiatCurrencyUiModelMapper
    lateinit var fiatCurrencyInteractor: FiatCurrencyInteractor
    val uiState: w_2<FiatCurrencyUiModel> = w_2()
    /**
     * This is the source for filterCurrencies. While it is empty, every query yields an empty
     * list.
     */
    var allFiatCurrencies: List<FiatCurrencyItem> = emptyList()
    val searchQuery = MutableStateFlow("")

    init {
        // Builds the screen's dependencies from the app's fiat currency gateway.
        fiatCurrencyUiModelMapper = FiatCurrencyUiModelMapper()
        fiatCurrencyInteractor = FiatCurrencyInteractor(App.appComponent.fiatCurrencyGatewayProvider.get(), App.appComponent.configTriggerProvider.get())
        // This runs only after the mapper and use case are assigned above. It is followed by the
        // initial load and the search observer.
        uiState.value = fiatCurrencyUiModelMapper.defaultUiModel
        loadFiatCurrencies()
        viewModelScope.launch { observeSearch() }
    }

    override fun onCleared() {}

    companion object {
        @JvmStatic
        fun filterCurrencies(model: FiatViewModel, query: String): Pair<List<FiatCurrencyItem>, Boolean> {
            return when {
                query.isBlank() -> model.allFiatCurrencies to false
                else -> model.allFiatCurrencies.filter {
                    it.currency.name.contains(query, true) || it.currency.code.contains(query, true)
                } to true
            }
        }
    }

    fun loadFiatCurrencies() {
        viewModelScope.launch { UpdateContentCoroutine(this@FiatViewModel)() }
    }

    /** The error row's refresh (the selector's adapter, ui.tron.resources.ProviderFactory's last kind): the currencies load again. */
    fun onRefreshClicked() = loadFiatCurrencies()

    /** The selector's button (app.ui.TrackingClickListener's last kind): [onRefreshClicked]. */
    fun onButtonClick() = onRefreshClicked()

    /** A tapped currency row, from the adapter's plain click callback: picked in the model's scope (fiat.selector.onItemClick). */
    fun onItemClick(fiatCode: String) {
        viewModelScope.launch { pickFiat(fiatCode) }
    }
}
