/*
 * Runs a full config sync and reports progress through the config state provider: Loading first,
 * then SwapReady on success, or EmptyResult carrying the exception if any step throws. It resolves
 * the user token, syncs assets, collects wallets and fetches the remote config with that token. It
 * then applies the config's coins to the wallets and assets, stores the push setting, refreshes
 * fiat rates and selects the configured fiat currency. Each step is awaited before the next
 * starts.
 */
package app.wallet.sync

import app.wallet.balance.GetAllWalletsUseCase
import app.api3.PaymentRepository
import app.wallet3.WalletController
import app.wallet.balance.AddressResolver
import app.alerts2.Config
import app.api3.PreferencesStore
import app.fiat.FiatCurrencyGateway
import app.provider.FetchConfigStateProvider
import common.ConfigState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class FetchConfigUseCase(
    private val getAllWalletsUseCase: GetAllWalletsUseCase,
    private val configGateway: PaymentRepository,
    private val userIdSource: UserIdSource,
    private val factory: AssetSyncer,
    private val fiatCurrencyGateway: FiatCurrencyGateway,
    private val addressResolver: AddressResolver,
    private val fiatRatesStore: FiatRatesStore,
    internal val walletController: WalletController,
    private val notificationStatusGateway: PreferencesStore,
    private val fetchConfigStateProvider: FetchConfigStateProvider
) {

    /** The wallets' address resolution, read by the config sync (UpdateWalletsCoroutine) under this name. */
    internal val settingsRepository get() = addressResolver

    suspend operator fun invoke() {
        try {
            fetchConfigStateProvider.update(ConfigState.Loading())
            val token = userIdSource().await()
            val assets = withContext(Dispatchers.Default) {
                factory.sync()
            }
            val wallets = getAllWalletsUseCase.collectWallets()
            val response = configGateway.fetchConfig(token)

            withContext(Dispatchers.Default) {
                applyCoins(response.coins, wallets, assets)
            }

            // Notification settings come from the config's push section
            response.pushes.let { notificationStatusGateway.setPushesEnabled(it) }
            withContext(Dispatchers.IO) {
                updateFiat(response)
            }
            fetchConfigStateProvider.update(ConfigState.SwapReady(Unit))
        } catch (error: Exception) {
            fetchConfigStateProvider.update(ConfigState.EmptyResult(error))
        }
    }

    private suspend fun updateFiat(response: Config) {
        // Rates are refreshed before the currency list is read.
        withContext(Dispatchers.Default) { refreshFiatRates(fiatRatesStore) }
        // If no currency code matches selectedFiat, ignoring case, the selection stays as it was;
        // for example, "usd" matches a currency coded "USD".
        val fiats = fiatCurrencyGateway.fetchFiatCurrencies()
        // Select the fiat currency named by the config, if the gateway knows it
        fiats.find { it.code.equals(response.selectedFiat, ignoreCase = true) }
            ?.let {
                fiatCurrencyGateway.setSelectedFiatCurrency(it)
            }
    }
}
