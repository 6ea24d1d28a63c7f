package tx

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/** View events as streams. */
object Closeables {
    /** One Unit per click on the view, while subscribed. */
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
