package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command

/**
 * Runs [consumer] on the main thread for each value the model's action carries while its screen is bound
 * (the fee screen's rows follow the fee model's state: app.fee.FeeScreenBinder).
 */
fun <T : Any> Action<T>.observeState(consumer: (T) -> Any?) {
    pm.untilUnbind.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe { consumer(it) })
}

/** Runs [consumer] on the main thread for each one-off event of the model's command while its screen is bound (the fee rows' events). */
fun <T : Any> Command<T>.observeEvent(consumer: (T) -> Any?) {
    pm.untilUnbind.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe { consumer(it) })
}
