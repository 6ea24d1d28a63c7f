package app.rx

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable

/** Conversions between the Rx source kinds. */
object RxConverters {
    /** The current (first) value of a stream as a Maybe: none when the stream ends empty. */
    @JvmStatic
    fun <T : Any> toSource(source: Observable<T>): MaybeSource<T> = source.firstElement()
}
