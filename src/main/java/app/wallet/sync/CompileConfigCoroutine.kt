package app.wallet.sync

import app.settings.model.CoinEntry
import app.alerts2.Config
import app.wallet.balance.GetAllWalletsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.reactive.awaitFirst
import org.joda.time.DateTimeZone
import java.util.Locale

suspend fun CoroutineScope.compileConfig(
        getAllWalletsUseCase: SendConfigUseCase): Config {
    // All five lookups are started before any await, so they run concurrently. The total wait is
    // the slowest lookup, not the sum of them.
    val deferredWallets = async {
        // awaitFirst takes only the first emitted balance list and then cancels. If the stream
        // completes without emitting, it throws NoSuchElementException.
        GetAllWalletsUseCase.observeBalances(getAllWalletsUseCase.getAllWalletsUseCase)
                .awaitFirst()
    }
    val deferredFiat = async {
        getAllWalletsUseCase.getSelectedFiatUseCase.balanceSource
                .balanceStream()
                .awaitFirst()
    }
    val deferredExchangePushEnabled = async {
        getAllWalletsUseCase.notificationStatusGateway
                .exchangePushes()
    }
    val deferredPurchasePushEnabled = async {
        getAllWalletsUseCase.notificationStatusGateway
                .purchasePushes()
    }

    val deferredTransactionPushEnabled = async {
        getAllWalletsUseCase.notificationStatusGateway
                .transactionPushes()
    }

    // Each wallet becomes a coin entry with its name as the code and its symbol as the fiat.
    // Address is always null here.
    val entries = deferredWallets.await().map {
        Config.CoinEntry(
                code = it.name,
                address = null,
                fiat = it.symbol
        )
    }
    // Time zone and locale are read from the device defaults at call time, so the config shows the
    // settings current when it is compiled.
    val currentZone = DateTimeZone.getDefault()
    val fiatCode = deferredFiat.await().code()
    val languageTag = Locale.getDefault().toLanguageTag()
    val zoneId = currentZone.id
    return Config(
            entries,
            Config.Pushes(
                    transactions = deferredTransactionPushEnabled.await(),
                    purchaseServices = deferredPurchasePushEnabled.await(),
                    exchangeServices = deferredExchangePushEnabled.await()
            ),
            fiatCode,
            languageTag,
            zoneId
    )
}
