package nn

import io.reactivex.rxjava3.disposables.Disposable

/** A subscription's end under its short name (app.ltc.address.TaskProvider, app.media.LoadingViewFactory): [a] disposes it. */
object b_2 {
    @JvmStatic
    fun a(disposable: Disposable) = disposable.dispose()
}
