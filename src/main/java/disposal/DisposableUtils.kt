package disposal

import io.reactivex.rxjava3.disposables.Disposable
import subscriptions.Disposables

/** Disposal as the exchange details base calls it when its screen unbinds (app.exchangedetails.presentation.AlertController2). */
object DisposableUtils {
    /** Disposes [disposable] unless it is disposed already. */
    @JvmStatic
    fun dispose(disposable: Disposable) = Disposables.dispose(disposable)
}
