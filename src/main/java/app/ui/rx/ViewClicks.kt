package app.ui.rx

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/** A view's clicks as a stream, for the screens' Kotlin and Java binders. */
object ViewClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
