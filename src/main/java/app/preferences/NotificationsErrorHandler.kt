package app.preferences

import app.notifications.NotificationsSettingsInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import rvmodels.TransactionType

/**
 * Sends the transaction pushes' new flag (app.core.ToggleFunction's result) to the backend; when that fails, the
 * flag stored on the device is set back, so the switch shows what the backend keeps.
 */
class NotificationsErrorHandler(private val interactor: NotificationsSettingsInteractor) : Function<Boolean, Completable> {

    override fun apply(enabled: Boolean): Completable =
        interactor.repository
            .selectTransactionType(if (enabled) TransactionType.ENABLED else TransactionType.DISABLED)
            .doOnError { interactor.repository.setEnabled(!enabled) }
}
