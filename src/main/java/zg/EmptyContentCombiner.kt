package zg

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines two flags and yields true only when both are true.
 */
object EmptyContentCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t: Boolean, u: Boolean): Boolean {
        return u && t
    }
}
