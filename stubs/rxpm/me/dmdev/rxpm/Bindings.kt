// Stand-in for RxPM's view-side binding helpers (see PresentationModel.kt): each binding is
// delivered on the main thread and lives until the model is unbound from its view.
package me.dmdev.rxpm

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/** A stream of values of a subtype feeds an action of any supertype (a button's clicks into an action of Any). */
infix fun <T : Any> Observable<out T>.bindTo(action: Action<in T>) {
    action.pm.untilUnbind.add(observeOn(AndroidSchedulers.mainThread()).subscribe { action.accept(it) })
}

infix fun <T : Any> State<T>.bindTo(consumer: Consumer<in T>) {
    pm.untilUnbind.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer))
}

infix fun <T : Any> State<T>.bindTo(consumer: (T) -> Unit) = bindTo(Consumer<T> { consumer(it) })

infix fun <T : Any> Command<T>.bindTo(consumer: Consumer<in T>) {
    pm.untilUnbind.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer))
}

infix fun <T : Any> Command<T>.bindTo(consumer: (T) -> Unit) = bindTo(Consumer<T> { consumer(it) })

infix fun <T : Any> T.passTo(action: Action<T>) = action.accept(this)
