package app.wallet.sync

import app.api3.PaymentRepository
import app.api3.PreferencesStore
import app.notifications2.TransactionPushSettings
import app.push4.SendPushTokenUseCase

/**
 * Holds its gateways and use case only; it declares no behaviour.
 */
class PushTokenRegistrar(
    val notificationStatusGateway: PreferencesStore,
    val configGateway: PaymentRepository,
    val sendPushTokenUseCase: SendPushTokenUseCase,
) {

    /** The transaction pushes' setting over its two gateways, as the transaction notifications screen's model reads it. */
    val store = TransactionPushSettings(notificationStatusGateway, configGateway)
}
