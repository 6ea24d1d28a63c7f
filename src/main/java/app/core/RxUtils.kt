package app.core

import com.jakewharton.rxrelay3.BehaviorRelay
import extensions.applySchedulers as onIoObservedOnMain
import io.reactivex.rxjava3.core.Single

/** Scheduling and progress for single requests (app.fee.FeeScreenBinder kind 4). */
object RxUtils {
    /** Whether a request wrapped by [withProgress] is running. */
    @JvmField
    val progress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** Runs [single] on the IO scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T : Any> applySchedulers(single: Single<T>): Single<T> = single.onIoObservedOnMain()

    /** Shows progress from subscription until [single] ends. */
    @JvmStatic
    fun <T : Any> withProgress(single: Single<T>): Single<T> =
        single.doOnSubscribe { progress.accept(true) }.doFinally { progress.accept(false) }
}
