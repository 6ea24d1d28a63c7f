package app.core

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

/** Sends a value to a model's action (login.backup.BackupAlertFragment): rxpm's passTo under the name the screens use. */
infix fun <T : Any> T.sendTo(action: Action<T>) = passTo(action)

/** Sends every value of a view's stream to a model's action while the screen is bound (app.buy.providers.ProvidersFragment): rxpm's bindTo. */
infix fun <T : Any> Observable<T>.sendTo(action: Action<T>) = bindTo(action)
