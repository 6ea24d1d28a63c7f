/*
 * Maps a list to its element count; an empty list gives 0.
 */
package app.domain.interactors

import io.reactivex.rxjava3.functions.Function

object ListSizeMapper : Function<List<*>, Int> {
    override fun apply(totalCountSubject: List<*>): Int = totalCountSubject.size
}
