package app.core

import app.notifications.NotificationsSettingsInteractor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a stored switch over (kind 3, the only kind the first commit names: the transaction pushes' switch of
 * app.asset2.TaskDispatcher). The flag read (the input) is stored turned over through the interactor, so the switch
 * answers at once, the change is logged with [log], and the new flag is passed on (to be sent to the backend).
 */
class ToggleFunction(
    private val kind: Int,
    private val interactor: NotificationsSettingsInteractor,
    private val log: (Boolean) -> Unit,
) : Function<Boolean, Single<Boolean>> {

    override fun apply(enabled: Boolean): Single<Boolean> {
        val toggled = !enabled
        interactor.repository.setEnabled(toggled)
        log(toggled)
        return Single.just(toggled)
    }
}
