/*
 * Maps any list to Unit, discarding its contents.
 */
package app.settings2

import functions.Function

internal object ConstantMapper : Function<List<*>, Unit> {
    override fun apply(it: List<*>): Unit {
        return Unit
    }
}
