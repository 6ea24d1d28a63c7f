/*
 * Builds the balance widget's model on request: WidgetViewModelFactory is a javax.inject Provider
 * whose get makes a new WidgetViewModel each time. The interactor and formatter factories pass
 * through unresolved, while the parameters, analytics and resources are pulled from their
 * providers at that call. WidgetViewModel only holds these values for the widget.
 */
package app.widget.di

import app.balance.BalanceInteractorFactory
import app.di.factories.CurrencyFormatterFactory
import app.di.factories.SettingsInteractorFactory
import app.di.factories.ThemeInteractorFactory
import app.interactors.AssetsInteractorFactory
import app.interactors.PreferencesInteractorFactory
import javax.inject.Provider

/** The widget's model from the graph's factories and providers (app.ltc.address.AddressProvider kind 2). */
class WidgetViewModelFactory(
    private val module: WidgetModule,
    private val balance: BalanceInteractorFactory<*>,
    private val assets: AssetsInteractorFactory<*>,
    private val settings: SettingsInteractorFactory<*>,
    private val params: Provider<*>,
    private val preferences: PreferencesInteractorFactory<*>,
    private val currencyFormatter: CurrencyFormatterFactory<*>,
    private val analytics: Provider<*>,
    private val theme: ThemeInteractorFactory<*>,
    private val resources: Provider<*>
) : Provider<WidgetViewModel> {
    /**
     * The arguments follow WidgetViewModel's constructor order (params first), not this class's
     * parameter order. Each call reads params, analytics and resources from their providers again.
     */
    override fun get(): WidgetViewModel = WidgetViewModel(
        params.get(), balance, assets, settings, preferences, currencyFormatter, analytics.get(), theme, resources.get()
    )
}

/** The widget's model: its parameters, the factories of its balance, assets, settings, preferences, formatting and theme, its analytics and strings. */
class WidgetViewModel(
    val params: Any?,
    val balance: BalanceInteractorFactory<*>,
    val assets: AssetsInteractorFactory<*>,
    val settings: SettingsInteractorFactory<*>,
    val preferences: PreferencesInteractorFactory<*>,
    val currencyFormatter: CurrencyFormatterFactory<*>,
    val analytics: Any?,
    val theme: ThemeInteractorFactory<*>,
    val resources: Any?
)
