package app.settings2

import io.reactivex.rxjava3.functions.Function

internal object ConstantMapper : Function<List<*>, Unit> {
    /**
     * Maps any list to Unit, discarding the contents.
     */
    override fun apply(it: List<*>): Unit {
        return Unit
    }
}
