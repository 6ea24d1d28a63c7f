package extensions

import io.reactivex.rxjava3.core.Observable

/** Stream helpers in the call form the mvvm models use (the stream, then its name). */
object ObservableExtensions {
    /** [source] shared among its subscribers, the latest value handed to each new one. */
    @JvmStatic
    fun <T : Any> replayLatest(source: Observable<T>, name: Any?): Observable<T> = source.replay(1).autoConnect()
}
