package app.di2

import app.actions.ActionBase
import app.actions.SimpleDialogScreen
import app.device.factory.EventHandler
import category.Category
import javax.inject.Provider

/**
 * The graph of one SimpleDialogScreen (app.actions.InitSupplier kind 0 builds it over the dialog's kind): its providers,
 * set after construction, and the dialog's injection, which DialogSettingsMembersInjector does over them.
 */
class SimpleDialogComponent : EventHandler {
    lateinit var modelProvider: Provider<Category>
    lateinit var presenterProvider: Provider<ActionBase>

    override fun handle(simpleDialogScreen: SimpleDialogScreen) {
        val injector = DialogSettingsMembersInjector()
        injector.settingsProvider = modelProvider
        injector.effectsProvider = presenterProvider
        injector.handle(simpleDialogScreen)
    }
}
