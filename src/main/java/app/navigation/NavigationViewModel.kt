package app.navigation

import app.analytics.SettingsHolder
import app.api3.ProfileRepository
import app.push4.SendPushTokenUseCase
import app.sdk.component.SdkComponent
import app.ui.popup.ToastNotifier
import app.wallet.balance.CexPriceSource
import app.wallet.balance.GatewayBundle
import app.wallet.balance.WalletSyncCoordinator
import app.wallet.balance.WalletsUpdateManager
import app.wallet.sync.SystemGatewayHolder
import backup.usecases.BackupStorageHolder
import me.dmdev.rxpm.action

/**
 * The main screen's model: the wallet jobs of BaseWalletViewModel while the tabs are shown, and
 * the screen's actions (the tab tapped, a bar hidden or shown).
 */
class NavigationViewModel(
    val analytics: SettingsHolder,
    pushGateway: SendPushTokenUseCase,
    toastNotifier: ToastNotifier,
    systemGatewayHolder: SystemGatewayHolder,
    sdkComponent: SdkComponent,
    quoteProvider: CexPriceSource,
    assetsGateway: WalletsUpdateManager,
    gatewayBundle: GatewayBundle,
    syncCoordinator: WalletSyncCoordinator,
    backupStorage: BackupStorageHolder,
) : BaseWalletViewModel(
    pushGateway,
    toastNotifier,
    systemGatewayHolder,
    sdkComponent,
    quoteProvider,
    assetsGateway,
    gatewayBundle,
    syncCoordinator,
    backupStorage,
) {
    /** The Dagger graph's form (di.providers.PriceAlertsViewModelProvider), which also hands the price alerts' profile gateway: the model does not read it. */
    constructor(
        analytics: SettingsHolder, profileRepository: ProfileRepository, pushGateway: SendPushTokenUseCase, toastNotifier: ToastNotifier,
        systemGatewayHolder: SystemGatewayHolder, sdkComponent: SdkComponent, quoteProvider: CexPriceSource, assetsGateway: WalletsUpdateManager,
        gatewayBundle: GatewayBundle, syncCoordinator: WalletSyncCoordinator, backupStorage: BackupStorageHolder,
    ) : this(analytics, pushGateway, toastNotifier, systemGatewayHolder, sdkComponent, quoteProvider, assetsGateway, gatewayBundle,
        syncCoordinator, backupStorage)

    /** The id of each tab the user taps. */
    val actionStream = action<Int>()

    /** A bar of the screen hidden or shown. */
    val screenActions = action<ActionToScreen>()
}
