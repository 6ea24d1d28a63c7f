package app.di2

import app.domain.interactors.BalanceAlertSubscriber
import app.gateway.ConfigRepository
import app.gateway.DeeplinkRouter
import app.ixretra.ValvoNorParamsWatcherUseCase
import app.mainscreen.MainScreenPresenter
import app.wallet.api2.WalletApi
import app.wallet.sync.CacheRepositoryFactory
import app.wallet.sync.OpenCryptoOperationUseCase
import app.wallet.sync.PushTokenRegistrar
import app.wallet.sync.WatchUserIdUseCase
import app.wallet3.WalletController

/**
 * The model of the activity's main screen (io.noone.androidwallet.ui.mainscreen.MainActivity, with a profile): the app lock,
 * the deep links it opens, and the push profile (the device's registration with the user's attributes). A Kotlin extension,
 * so the root class does not depend on the screen's classes.
 */
fun AppComponent.mainScreenPresenter(): MainScreenPresenter {
    val db = appDatabaseProvider.get()
    val walletsRepository = walletsRepositoryProvider.get()
    return MainScreenPresenter(
        WalletController(walletsRepository, bitcoinGatewayProvider.get(), bitcoinCashGatewayProvider.get(), litecoinGatewayProvider.get(),
            renleLixGatewayProvider.get(), evmGatewayProvider.get(), tronGatewayProvider.get(), rippleGatewayProvider.get(),
            solanaGatewayProvider.get(), tonGatewayProvider.get(), dogeGatewayProvider.get(), cardanoGatewayProvider.get()),
        DeeplinkRouter(CacheRepositoryFactory(assetsGatewayProvider, dataStoreProvider, walletsRepositoryProvider, selectedWalletProvider).get() as OpenCryptoOperationUseCase),
        pushService,
        ValvoNorParamsWatcherUseCase(
            firebaseDataProviderProvider.get(),
            WatchUserIdUseCase(credentialGatewayProvider.get()),
            profileRepositoryProvider.get(),
            assetsGatewayProvider.get(),
            marketGatewayProvider.get(),
            BalanceAlertSubscriber(balanceAlertGatewayProvider.get(), sendPushTokenUseCaseProvider.get()),
            PushTokenRegistrar(notificationSettingsStoreProvider.get(),
                ConfigRepository(retrofitProvider.get().create(WalletApi::class.java), db.credentialDao), sendPushTokenUseCaseProvider.get()),
        ),
        appLockingManager,
    )
}
