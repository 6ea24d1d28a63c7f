package app.streams

import app.main.MainPm
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** Maps a main-screen action to the stream the main model runs for it; [kind] is the dispatch key it was built with (app.fee.FeeScreenBinder kind 11). */
class StreamFunction(private val pm: MainPm, private val kind: Int) : Function<Any, ObservableSource<Any>> {
    override fun apply(action: Any): ObservableSource<Any> = pm.streamOf(action)
}
