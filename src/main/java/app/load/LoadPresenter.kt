package app.load

import me.dmdev.rxpm.Command

/** A screen model that loads its content; [failureSignal] tells its screen a load failed (app.cylevan.DispatchingHandler kind 16). */
interface LoadPresenter {
    val failureSignal: Command<Unit>
}
