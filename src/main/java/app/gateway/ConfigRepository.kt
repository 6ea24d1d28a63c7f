/*
 * Keeps the wallet's server-side configuration in sync through the wallet API. The Rx methods take
 * one user id from the DAO's flowable and make a single wallet call on IO. The suspend methods get
 * the id as a parameter and run on Dispatchers.IO. fetchConfig creates the wallet when the server
 * reports it missing.
 */
package app.gateway

import android.icu.util.TimeZone
import app.alerts2.Config
import app.api3.PaymentRepository
import app.api.NotFoundErrorResult
import app.bundle.subscribeOnIoCompletable
import app.settings.model.PushSettingsRequest
import app.settings.model.UpdateConfigAndLimitsRequest
import app.settings.model.WalletIdRequest
import app.wallet.api2.WalletApi
import app.coinrate.CoinUsdRateDaoContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.util.Locale

class ConfigRepository(
    val configApiService: WalletApi,
    private val credentialDao: CoinUsdRateDaoContract
) : PaymentRepository {

    /**
     * firstOrError takes only the first emitted id, so the Completable ends after one call instead
     * of following later id changes. It errors if the flowable completes without emitting.
     */
    override fun observeConfig() = credentialDao.getUserIdFlowable()
            .firstOrError()
            .flatMapCompletable { walletId -> configApiService.deleteWallet(walletId) }
            .subscribeOnIoCompletable()

    /**
     * Only the three push flags are sent in this request.
     */
    override fun updateConfig(pushes: Config.Pushes) = credentialDao.getUserIdFlowable()
        .firstOrError()
        .flatMapCompletable { walletId ->
            configApiService.updateWallet(
                walletId,
                PushSettingsRequest(
                    PushSettingsRequest.PushOptions(
                        transaction = pushes.transaction,
                        purchase = pushes.purchase,
                        exchange = pushes.exchange
                    )
                )
            )
        }
        .subscribeOnIoCompletable()

    override suspend fun sendConfig(config: Config, amount: BigDecimal, yourId: String) {
        withContext(Dispatchers.IO) {
            // Fiat, timezone and coins go into the config part, and amount becomes the send limit.
            val updateRequest = UpdateConfigAndLimitsRequest(
                config = UpdateConfigAndLimitsRequest.Config(
                    fiatCurrency = config.selectedFiat,
                    timezone = config.timezone,
                    coins = config.coins.map {
                        UpdateConfigAndLimitsRequest.CoinEntry(
                            sort = it.sort,
                            id = it.id,
                            name = it.name
                        )
                    },
                ),
                limits = UpdateConfigAndLimitsRequest.Limits(
                    send = UpdateConfigAndLimitsRequest.Limit(amount)
                )
            )

            configApiService.updateWallet(yourId, updateRequest)
        }
    }

    override suspend fun fetchConfig(yourId: String): Config = withContext(Dispatchers.IO) {
        // Only NotFoundErrorResult leads to creating the wallet with this id, and the creation
        // response is then used in place of the fetched one. Any other exception is rethrown.
        val walletResponse = try {
            configApiService.getWallet(yourId)
        } catch (e: Exception) {
            if (e is NotFoundErrorResult) {
                val createResponse = configApiService.createWallet(WalletIdRequest(yourId))
                createResponse
            } else {
                throw e
            }
        }

        // A response without a configuration, or a coin without an id, throws a
        // NullPointerException.
        val configuration = walletResponse.getConfiguration()!!

        // Coins without a sort value get 999.
        val coins = configuration.getCoins().orEmpty().map {
            Config.Coin(
                id = it.getId()!!,
                name = it.getName(),
                sort = it.getSort() ?: 999
            )
        }

        // A missing fiat falls back to "USD", a missing timezone to the device's default time zone
        // display name, and a missing language to the default locale's language tag.
        val fiat = configuration.getFiatCurrency() ?: "USD"
        val timezone = configuration.getTimezone() ?: TimeZone.getDefault().displayName
        val lang = configuration.getLang() ?: Locale.getDefault().toLanguageTag()

        val pushes = walletResponse.getPushes()
        // Each push flag defaults to false when the pushes block or the flag itself is absent.
        val pushSettings = Config.Pushes(
            transaction = pushes?.getTransaction() ?: false,
            purchase = pushes?.getPurchase() ?: false,
            exchange = pushes?.getExchange() ?: false
        )

        Config(
            coins = coins,
            pushes = pushSettings,
            selectedFiat = fiat,
            lang = lang,
            timezone = timezone
        )
    }
}
