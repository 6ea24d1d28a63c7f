package app.mainscreen

import app.di2.AppComponent
import app.errors3.ErrorMessageProvider
import app.gateway.DataStoreGateway
import app.wallet.balance.WalletsInteractor
import common.PermissionChecker

/**
 * The Wallet tab's component (the root's `mainScreenComponent(fragment)`): builds the tab's
 * presenter from the root's wallets use case, sync manager and resources, the app's error texts, with the app's stored
 * settings (prefs "app_mode", as the About screen reads them). A Kotlin extension, so that the
 * root class never depends on the tab.
 */
class MainScreenComponent(private val root: AppComponent) {

    fun inject(fragment: MainFeedFragment) {
        fragment.mainPm = MainPresenter(
            root.getAllWalletsUseCaseProvider.get(),
            DataStoreGateway(root.application.getSharedPreferences("app_mode", 0)),
            root.dataStoreProvider.get(),
            root.resourcesRepository,
            ErrorMessageProvider(root.application),
            root.notificationSettingsStoreProvider.get(),
            PermissionChecker(root.application),
            WalletsInteractor(root.walletsRepositoryProvider.get(), root.analyticsTracker),
            app.text.RepositoryFactory(root.dataStoreGatewayProvider, 0).get() as session.StoreSource,
        )
    }
}

fun AppComponent.mainScreenComponent(fragment: MainFeedFragment): MainScreenComponent = MainScreenComponent(this)
