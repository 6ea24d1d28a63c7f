package feestate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.fee.FeeLevel
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.state

/** The fee a send model (app.exchange.ui.SendViewModel) lets the user pick, and where the picks are handled. */
class MutableFeeState(pm: PresentationModel) {
    /** The user's pick, the automatic fee's level until one is made (a paste is combined with the pick at that moment). */
    val selection: State<Any> = pm.state(FeeLevel.OPTIMAL)

    val schedulerProvider: FeeSchedulers = FeeSchedulers
}

/** The picks are handled on the main thread, where the screen shows them. */
object FeeSchedulers {
    fun observeScheduler(): Scheduler = AndroidSchedulers.mainThread()
}

fun PresentationModel.mutableFeeState(): MutableFeeState = MutableFeeState(this)
