package io.noone.fiat_currency.ui

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.w_2
import bindings.ModuleProvider
import components.FiatComponentHolder
import app.screens2.ScreenComponent
import fiat.selector.FiatObserveSearchCoroutine
import fiat.selector.UpdateContentCoroutine
import injection.FiatViewModelInjector
import interactors.FiatCurrencyInteractor
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.mapper2.ItemMapper
import models.FiatCurrencyItem
import models.FiatCurrencyUiModel
import modules.AppModule
import scoping.CachedProvider
import swap.SwitchProvider

/**
 * Initialisation order matters: both lateinit fields are assigned before anything here reads them,
 * since reading either one earlier throws.
 */
class FiatViewModel : BaseViewModel(null) {
    lateinit var fiatCurrencyUiModelMapper: ItemMapper
    lateinit var fiatCurrencyUseCase: FiatCurrencyInteractor
    val uiState: w_2<FiatCurrencyUiModel> = w_2()
    /**
     * This is the source for filterCurrencies. While it is empty, every query yields an empty
     * list.
     */
    var allFiatCurrencies: List<FiatCurrencyItem> = emptyList()
    val searchQuery = MutableStateFlow("")

    init {
        // Builds the screen's dependencies from the fiat currency component.
        val screenComponent = FiatComponentHolder.component as ScreenComponent
        val appModule = AppModule()
        val injector = FiatViewModelInjector()
        injector.fiatCurrencyUiModelMapperProvider = CachedProvider.of(ModuleProvider(appModule, 3))
        val currencyRepositoryGetter = FiatViewModelInjector.CurrencyRepositoryGetter(screenComponent)
        val fiatCurrencyUseCaseGetter = FiatViewModelInjector.FiatCurrencyUseCaseGetter(screenComponent)
        val walletUseCaseGetter = FiatViewModelInjector.WalletUseCaseGetter(screenComponent)
        injector.fiatCurrencyUseCaseProvider = CachedProvider.of(
            SwitchProvider(appModule, currencyRepositoryGetter, fiatCurrencyUseCaseGetter, walletUseCaseGetter)
        )
        fiatCurrencyUiModelMapper = injector.fiatCurrencyUiModelMapperProvider.get()
        fiatCurrencyUseCase = injector.fiatCurrencyUseCaseProvider.get()
        // This runs only after the mapper and use case are assigned above. It is followed by the
        // initial load and the search observer.
        uiState.k(fiatCurrencyUiModelMapper.defaultUiModel)
        loadFiatCurrencies()
        viewModelScope.launch(block = FiatObserveSearchCoroutine(this))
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
        viewModelScope.launch(block = UpdateContentCoroutine(this))
    }
}
