package app.di2

import appearance.AppearanceFragment
import appearance.ThemePresenter
import javax.inject.Provider

/**
 * The appearance screen's members injector: appearance.ServiceFactory kind 0 makes it and gives it the screen's scoped
 * ThemePresenter provider (app.provider2.DataStoreGatewayProvider); [inject] hands the screen its model.
 */
class MhInjector {

    lateinit var provider: Provider<ThemePresenter>

    fun inject(fragment: AppearanceFragment) {
        fragment.themePresenter = provider.get()
    }
}
