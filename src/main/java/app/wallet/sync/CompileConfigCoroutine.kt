/*
 * Builds the sync Config by starting five lookups concurrently in the caller's scope. These cover
 * wallet balances, the selected fiat currency and three push-notification flags. It awaits the
 * results and combines them with the device's default locale and time zone. Each wallet becomes a
 * coin entry, and the pushes block carries the transaction, purchase and exchange flags. A failing
 * lookup surfaces when its result is awaited, so no Config is returned.
 */
package app.wallet.sync

import app.alerts2.Config
import app.wallet.balance.GetAllWalletsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.reactive.awaitFirst
import org.joda.time.DateTimeZone
import java.util.Locale

suspend fun CoroutineScope.compileConfig(
        getAllWalletsUseCase: SendConfigUseCase): Config {
    val deferredWallets = async {
        // awaitFirst takes only the first emission of the balances stream and throws if the stream
        // completes without one.
        getAllWalletsUseCase.getAllWalletsUseCase.observeBalances()
                .awaitFirst()
    }
    val deferredFiat = async {
        getAllWalletsUseCase.getSelectedFiatUseCase.fiatCurrencyGateway
                .getSelectedFiatCurrency()
    }
    val deferredExchangePushEnabled = async {
        getAllWalletsUseCase.notificationStatusGateway
                .isExchangeNotificationsEnabled()
    }
    val deferredPurchasePushEnabled = async {
        getAllWalletsUseCase.notificationStatusGateway
                .isPurchaseNotificationsEnabled()
    }

    val deferredTransactionPushEnabled = async {
        getAllWalletsUseCase.notificationStatusGateway
                .isTransactionNotificationsEnabled()
    }

    // Each wallet becomes a coin entry: its asset, its name and its place in the wallet list.
    val entries = deferredWallets.await().map {
        Config.Coin(
                id = it.assetId,
                name = it.name,
                sort = it.sorting
        )
    }
    // Zone and language come from the JVM defaults at call time, so a later change in device
    // settings needs a fresh call.
    val currentZone = DateTimeZone.getDefault()
    val fiatCode = deferredFiat.await().code
    val languageTag = Locale.getDefault().toLanguageTag()
    val zoneId = currentZone.id
    // The push flags are awaited in argument order, but all three already run concurrently.
    return Config(
            entries,
            Config.Pushes(
                    transaction = deferredTransactionPushEnabled.await(),
                    purchase = deferredPurchasePushEnabled.await(),
                    exchange = deferredExchangePushEnabled.await()
            ),
            fiatCode,
            languageTag,
            zoneId
    )
}
