package loading

import me.dmdev.rxpm.State

/** Loading flags of the presentation models. */
object LoadingUtils {
    /** The work that the flag tells of is over. */
    fun finish(state: State<Boolean>) = state.accept(false)
}
