package app.lock

import app.core.models.AppLockLifecycle
import io.reactivex.rxjava3.core.Observable

/**
 * The app's lock state: the main screen records when the lock screen is shown and when it was
 * passed; the activity's sheets leave their content alone while the app is locked.
 */
interface IAppLockingManager {
    val isLocked: Boolean

    fun switchState(state: AppLockLifecycle)

    /** Emits each time the app goes from locked to unlocked. */
    fun unlockEvents(): Observable<Unit>

    /** Forgets the lock state (the app counts as unlocked again). */
    fun clear()
}
