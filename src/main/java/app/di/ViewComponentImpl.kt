package app.di

import app.widget.di.WidgetViewModel
import javax.inject.Provider

/** The widget's graph: its interactor factories and its model's provider, set as AddressProvider kind 2 builds it. */
class ViewComponentImpl {
    lateinit var balanceFactory: Provider<*>
    lateinit var assetsFactory: Provider<*>
    lateinit var settingsFactory: Provider<*>
    lateinit var viewModelProvider: Provider<WidgetViewModel>
}
