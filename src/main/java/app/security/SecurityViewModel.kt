package app.security

import app.base.BasePresenter
import me.dmdev.rxpm.state

/** The security settings' model: [isEnabled] is whether the app lock is on (read once by app.asset2.TaskDispatcher kind 2). */
abstract class SecurityViewModel : BasePresenter() {
    val isEnabled = state<Boolean>()
}
