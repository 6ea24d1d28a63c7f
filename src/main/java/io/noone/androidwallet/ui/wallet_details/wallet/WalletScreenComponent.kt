package io.noone.androidwallet.ui.wallet_details.wallet

import app.api3.NotificationRepository
import app.di2.AppComponent
import app.domain.interactors.MarketSyncDependencies
import app.storage.SettingsStore
import app.history.historyRows
import app.wallet.balance.WalletProviderFactory
import app.wallet.sync.SyncManager
import domain.GetAllTxUseCase
import domain.WalletProvider
import io.noone.androidwallet.App
import javax.inject.Provider
import provider.AssetProvider
import resources.ResourcesRepository

/*
 * What the wallet details' Details tab (WalletViewModel) takes from the root, under the names the
 * model reads: Kotlin extensions, so that the root class never depends on the screen.
 */

fun App.Companion.getAppComponent(): AppComponent = App.appComponent

/** The wallets by wallet id, read from each chain's gateway; built by the first commit's factory (app.wallet.balance.WalletProviderFactory). */
fun AppComponent.getMarketDao(): WalletProvider = WalletProviderFactory(Provider { bitcoinGatewayProvider.get() }, cardanoGatewayProvider,
    dogeGatewayProvider, litecoinGatewayProvider, renleLixGatewayProvider, bitcoinCashGatewayProvider, evmGatewayProvider,
    Provider { tronGatewayProvider.get() }, Provider { solanaGatewayProvider.get() as solana.data.SolanaDataGateway },
    rippleGatewayProvider, tonGatewayProvider).get() as WalletProvider

/** The stored assets by id. */
fun AppComponent.createFeeHelper(): AssetProvider = AssetProvider(assetsGatewayProvider.get())

/** The rates service's price history (the price gateway). */
val AppComponent.historyPriceProvider: Provider<NotificationRepository> get() = priceGatewayProvider

fun AppComponent.resourceProvider(): ResourcesRepository = resourcesRepository

/** A wallet's transactions: the History's rows of that wallet. */
fun AppComponent.getAllTxUseCase(): GetAllTxUseCase = GetAllTxUseCase(historyRows())

fun AppComponent.marketSyncDependencies(): MarketSyncDependencies =
    MarketSyncDependencies(marketGatewayProvider.get(), dataStoreProvider.get())

/** The app's settings (prefs "app_mode", as the main screen reads them). */
fun AppComponent.settingsStore(): SettingsStore = app.gateway.DataStoreGateway(application.getSharedPreferences("app_mode", 0))

/** Where the Wallet tab's eye stores whether amounts are shown. */
fun AppComponent.balancePreferences(): SettingsStore = settingsStore()

fun AppComponent.syncManager(): SyncManager = dataStoreProvider.get()
