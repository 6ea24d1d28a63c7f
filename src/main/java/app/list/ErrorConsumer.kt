package app.list

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** A failed list load: logged (the list keeps its earlier rows). */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Timber.e(error)
}
