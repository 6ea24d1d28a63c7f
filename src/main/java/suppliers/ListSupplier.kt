package suppliers

import io.reactivex.rxjava3.functions.Function

/** The list a failed stream falls back to, whatever the error (app.assets.rx.WalletAddObserver). */
class ListSupplier(private val list: List<*>) : Function<Throwable, List<*>> {
    override fun apply(error: Throwable): List<*> = list
}
