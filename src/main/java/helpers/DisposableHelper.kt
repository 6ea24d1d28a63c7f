package helpers

import io.reactivex.rxjava3.disposables.Disposable
import subscriptions.Disposables

/** Disposal as the exchange details' finally step calls it (app.history.FilterRelayTask kind 1). */
object DisposableHelper {
    /** Disposes [disposable] unless it is disposed already. */
    @JvmStatic
    fun dispose(disposable: Disposable) = Disposables.dispose(disposable)
}
