package app.di

import app.balance.BalanceInteractorFactory
import app.di.factories.SettingsInteractorFactory
import app.interactors.AssetsInteractorFactory
import app.widget.di.WidgetViewModel
import javax.inject.Provider

/** The widget's graph: its interactor factories and its model's provider, set as AddressProvider kind 2 builds it. */
class ViewComponentImpl {
    lateinit var balanceFactory: BalanceInteractorFactory<*>
    lateinit var assetsFactory: AssetsInteractorFactory<*>
    lateinit var settingsFactory: SettingsInteractorFactory<*>
    lateinit var viewModelProvider: Provider<WidgetViewModel>
}
