package app.fee

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * The fee screen's loading flag (FeePresenter.loadingSubject, kind 0), as the send screen's
 * app.exchange4.LoadingSwitch shows it: loading is shown only while it lasts longer than a moment,
 * so quick loads do not flicker; the end of loading is shown at once.
 */
class LoadingSwitch(private val owner: Any, private val kind: Int) : Function<Boolean, Observable<Boolean>> {
    override fun apply(loading: Boolean): Observable<Boolean> =
        if (loading) Observable.just(true).delay(300, TimeUnit.MILLISECONDS) else Observable.just(false)
}
