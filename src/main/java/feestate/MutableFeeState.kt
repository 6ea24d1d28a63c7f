package feestate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action

/** The fee a send model (app.exchange.ui.SendViewModel) lets the user pick, and where the picks are handled. */
class MutableFeeState(pm: PresentationModel) {
    /** The user's picks. */
    val selection: Action<Any> = pm.action()

    val schedulerProvider: FeeSchedulers = FeeSchedulers
}

/** The picks are handled on the main thread, where the screen shows them. */
object FeeSchedulers {
    fun observeScheduler(): Scheduler = AndroidSchedulers.mainThread()
}

fun PresentationModel.mutableFeeState(): MutableFeeState = MutableFeeState(this)
