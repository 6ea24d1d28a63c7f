package app.notifications2

import app.alerts2.Config
import app.api3.PaymentRepository
import app.api3.PreferencesStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import rvmodels.TransactionType

/**
 * The transaction pushes' setting: kept on the device (the push-kinds store) and sent to the backend with the other push
 * kinds (the wallet's push config), which sends the pushes.
 */
class TransactionPushSettings(
    private val store: PreferencesStore,
    private val configGateway: PaymentRepository,
) {
    fun setEnabled(enabled: Boolean) = store.setTransactionNotificationsEnabled(enabled)

    fun observeEnabled(): Observable<Boolean> = Observable.wrap(store.observeTransactionNotifications())

    /** The switch's choice: sent to the backend, then kept on the device. */
    fun selectTransactionType(type: TransactionType): Completable {
        val enabled = type == TransactionType.ENABLED
        return configGateway.updateConfig(
            Config.Pushes(transaction = enabled, purchase = store.isPurchaseNotificationsEnabled(), exchange = store.isExchangeNotificationsEnabled())
        ).doOnComplete { setEnabled(enabled) }
    }
}
