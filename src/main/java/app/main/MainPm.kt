package app.main

import io.reactivex.rxjava3.core.Observable

/** The main screen's model: each action the screen sends maps to the stream that carries it out (app.streams.StreamFunction, kind 11 of app.fee.FeeScreenBinder). */
abstract class MainPm {
    abstract fun streamOf(action: Any?): Observable<Any>
}
