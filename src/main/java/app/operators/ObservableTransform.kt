package app.operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function

/** The items of [source], each turned by [transform] (a presentation model's action chain that maps its clicks). */
class ObservableTransform(
    private val source: ObservableSource<*>,
    private val transform: Function<Any, Any>,
) : Observable<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        wrap(source as ObservableSource<Any>).map(transform).subscribe(observer)
    }
}
