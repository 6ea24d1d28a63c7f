/*
 * Maps a list to its element count; for example, three items give 3.
 */
package app.mainscreen

import io.reactivex.rxjava3.functions.Function

object ListSizeMapper : Function<List<*>, Int> {
    override fun apply(input: List<*>): Int {
        return input.size
    }
}
