package app.di2

import app.wallet3.AssetBalanceRepository
import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao
import alerts.AlertsApi
import app.analytics.SettingsHolder
import app.balances.BalanceDetectorGateway
import app.gateway.AppVersionGateway
import app.gateway.CexOrderGateway
import app.gateway.ListProvider
import app.mapper.OrderMapper
import app.mappers.DataMappers
import app.navigation.NavigationViewModel
import app.wallet.balance.CexPriceSource
import app.wallet.balance.GatewayBundle
import app.wallet.balance.WalletSyncCoordinator
import app.buy.PurchaseRows
import app.wallet.balance.WalletsUpdateManager
import app.wallet.sync.SystemGatewayHolder
import backup.usecases.BackupStorageHolder
import exchange.api.ExchangeOrderService
import storage.AppStorage
import wallet.api.WalletApi

/**
 * The main screen's model (app.navigation.MainNavigationFragment), one per screen: the root's
 * single instances (the live-events socket, the wallets, push, system messages) and the screen's
 * own gateways (the CEX orders; the chain gateways that answer the socket's public-keys requests). A Kotlin extension, so the root class does not depend on the screen's classes.
 */
fun AppComponent.navigationViewModel(): NavigationViewModel {
    val socket = sdkComponentProvider.get()
    val db = appDatabaseProvider.get()
    return NavigationViewModel(
        SettingsHolder(analyticsTracker),
        sendPushTokenUseCaseProvider.get(),
        systemMessageNotifier,
        systemGatewayHolder(),
        socket,
        CexPriceSource(cexOrderGateway()),
        WalletsUpdateManager(socket, walletsRepositoryProvider.get(), AssetBalanceRepository(getMarketDao())),
        GatewayBundle(assetsGatewayProvider.get(),
            balanceDetectorGateway(),
            bitcoinGatewayProvider.get(), evmGatewayProvider.get(), bitcoinCashGatewayProvider.get(), dogeGatewayProvider.get(),
            renleLixGatewayProvider.get(), litecoinGatewayProvider.get(), tronGatewayProvider.get(), solanaGatewayProvider.get(),
            cardanoGatewayProvider.get(), rippleGatewayProvider.get(), tonGatewayProvider.get()),
        WalletSyncCoordinator(socket, buyGatewayProvider.get(), PurchaseRows(buyGatewayProvider.get(), resourcesRepository),
            dataStoreProvider.get()),
        BackupStorageHolder(backupManagerProvider.get()),
    )
}

/** The CEX orders' gateway (the stored orders, the backend's order service), as the main screen's quote source reads it. */
fun AppComponent.cexOrderGateway(): CexOrderGateway {
    val db = appDatabaseProvider.get()
    return ListProvider({ db.credentialDao }, { DataMappers(CryptoUtils(), AppStorage()) }, { OrderMapper(AppStorage()) },
        { db.centralizedExchangeDao }, { retrofitProvider.get().create(ExchangeOrderService::class.java) }, { db.assetDao }).get() as CexOrderGateway
}

/** The backend's balance detection over the stored rates and assets (the gateway bundle's second gateway). */
fun AppComponent.balanceDetectorGateway(): BalanceDetectorGateway =
    BalanceDetectorGateway(retrofitProvider.get().create(WalletApi::class.java), appDatabaseProvider.get().credentialDao, assetsGatewayProvider.get())

/** The app version checks of the main screen, over the backend's alerts API. */
fun AppComponent.systemGatewayHolder(): SystemGatewayHolder =
    SystemGatewayHolder(AppVersionGateway(retrofitProvider.get().create(AlertsApi::class.java)))
