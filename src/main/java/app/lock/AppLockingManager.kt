package app.lock

import app.core.models.AppLockLifecycle
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/** One per app (root component): the lock state shared by the main screen and the activity. */
class AppLockingManager : IAppLockingManager {
    private val state = BehaviorRelay.createDefault(AppLockLifecycle.Unlocked)

    override val isLocked: Boolean
        get() = state.value == AppLockLifecycle.Locked

    override fun switchState(state: AppLockLifecycle) {
        this.state.accept(state)
    }

    override fun unlockEvents(): Observable<Unit> =
        state.distinctUntilChanged()
            .skip(1)
            .filter { it == AppLockLifecycle.Unlocked }
            .map { }

    override fun clear() {
        state.accept(AppLockLifecycle.Unlocked)
    }
}
