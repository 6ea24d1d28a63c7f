package app.schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The schedulers a state view model runs its stream on (app.wallet.BaseStateViewModel): the work on [io],
 * the delivery of each state on [main].
 */
open class SchedulersProvider {

    open fun io(): Scheduler = Schedulers.io()

    open fun main(): Scheduler = AndroidSchedulers.mainThread()
}
