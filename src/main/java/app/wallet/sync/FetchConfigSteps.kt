package app.wallet.sync

import app.alerts2.Config
import app.api3.PreferencesStore
import app.asset4.Asset
import app.asset4.AssetCategory
import app.di2.AppComponent
import app.gateway.ConfigRepository
import app.wallet.balance.AddressResolver
import app.wallet.api2.WalletApi
import app.wallet.state.WalletState
import app.wallet10.Wallet
import app.wallet3.WalletController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

/**
 * The coins of the backend's configuration of the wallet become its wallets (FetchConfigUseCase, at sign-in): each
 * coin's asset from the synced [assets]; coins before tokens (a token's wallet hangs under its chain's), the config's
 * order otherwise; a coin whose asset has no wallet yet gets one at the coin's sort position. A failed wallet fails
 * the fetch and skips the coins after it.
 */
internal suspend fun FetchConfigUseCase.applyCoins(coins: List<Config.Coin>, wallets: Set<Wallet>, assets: List<Asset>) {
    val resultList = coins.mapNotNull { coin -> assets.firstOrNull { it.identifier == coin.id }?.let { coin to it } }
    for ((coin, asset) in resultList.sortedBy { it.second.category == AssetCategory.TOKEN }) {
        if (wallets.none { it.assetId == asset.identifier }) {
            walletController.fetchBalance(asset, coin.sort).await()
        }
    }
}

/** The configuration's push flags (transaction, purchase, exchange) become the app's notification settings. */
internal fun PreferencesStore.setPushesEnabled(pushes: Config.Pushes) {
    setTransactionNotificationsEnabled(pushes.transaction)
    setPurchaseNotificationsEnabled(pushes.purchase)
    setExchangeNotificationsEnabled(pushes.exchange)
}

/** Fetches and stores the fiat currencies with their rates, keeping the selected one (USD when it is gone). */
internal suspend fun refreshFiatRates(fiatRatesStore: FiatRatesStore): WalletState = FiatRatesRefreshCoroutine(fiatRatesStore)()

/**
 * Runs the wallet's config fetch once, on IO, as a sign-in does (a wallet created or imported): its record at the
 * backend is read, or made when there is none, and its coins, push flags and fiat currency applied.
 */
fun AppComponent.fetchConfigAtSignIn(): Job {
    val credentials = credentialGatewayProvider.get()
    val fiats = fiatCurrencyGatewayProvider.get()
    val walletController = WalletController(walletsRepositoryProvider.get(), bitcoinGatewayProvider.get(),
        bitcoinCashGatewayProvider.get(), litecoinGatewayProvider.get(), renleLixGatewayProvider.get(), evmGatewayProvider.get(),
        tronGatewayProvider.get(), rippleGatewayProvider.get(), solanaGatewayProvider.get(), tonGatewayProvider.get(),
        dogeGatewayProvider.get(), cardanoGatewayProvider.get())
    val useCase = FetchConfigUseCase(getAllWalletsUseCaseProvider.get(),
        ConfigRepository(retrofitProvider.get().create(WalletApi::class.java), appDatabaseProvider.get().credentialDao),
        UserIdSource(WatchUserIdUseCase(credentials), credentials), AssetSyncer(assetsGatewayProvider.get()), fiats,
        AddressResolver(bitcoinGatewayProvider.get(), dogeGatewayProvider.get(), cardanoGatewayProvider.get(),
            bitcoinCashGatewayProvider.get(), litecoinGatewayProvider.get(), configTriggerProvider.get() as SendConfigUseCase,
            evmGatewayProvider.get(), rippleGatewayProvider.get(), tonGatewayProvider.get(), solanaGatewayProvider.get(),
            tronGatewayProvider.get(), renleLixGatewayProvider.get()),
        FiatRatesStore(fiats), walletController, notificationSettingsStoreProvider.get(), fetchConfigStateProvider.get())
    return CoroutineScope(Dispatchers.IO).launch { useCase() }
}
