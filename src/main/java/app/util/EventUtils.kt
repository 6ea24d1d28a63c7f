package app.util

import io.reactivex.rxjava3.functions.Consumer

/** Events that carry no value: [fire] sends one to its consumer. */
object EventUtils {
    @JvmStatic
    fun fire(event: Consumer<Unit>) = event.accept(Unit)

    /** The same as [fire]. */
    @JvmStatic
    fun raise(event: Consumer<Unit>) = event.accept(Unit)
}
