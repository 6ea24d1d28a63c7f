package subscriptions

import io.reactivex.rxjava3.disposables.Disposable

/** Disposal helpers the screens' steps call (app.assets.rx.ChangeSetBuilder). */
object Disposables {
    /** Disposes [disposable] unless it is disposed already. */
    @JvmStatic
    fun dispose(disposable: Disposable) {
        if (!disposable.isDisposed) disposable.dispose()
    }
}
