package app.widget.di

import javax.inject.Provider

/** The widget's model from the graph's providers (app.ltc.address.AddressProvider kind 2). */
class WidgetViewModelFactory(
    private val module: WidgetModule,
    private val balance: Provider<*>,
    private val assets: Provider<*>,
    private val settings: Provider<*>,
    private val params: Provider<*>,
    private val preferences: Provider<*>,
    private val currencyFormatter: Provider<*>,
    private val analytics: Provider<*>,
    private val theme: Provider<*>,
    private val resources: Provider<*>
) : Provider<WidgetViewModel> {
    override fun get(): WidgetViewModel = WidgetViewModel(
        params.get(), balance.get(), assets.get(), settings.get(), preferences.get(), currencyFormatter.get(),
        analytics.get(), theme.get(), resources.get()
    )
}

/** The widget's model: its parameters and what it reads balances, assets, settings, formatting, theme and strings from. */
class WidgetViewModel(
    val params: Any?,
    val balance: Any?,
    val assets: Any?,
    val settings: Any?,
    val preferences: Any?,
    val currencyFormatter: Any?,
    val analytics: Any?,
    val theme: Any?,
    val resources: Any?
)
