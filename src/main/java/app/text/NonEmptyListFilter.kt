/*
 * Maps a list to true when it holds at least one element.
 */
package app.text

import io.reactivex.rxjava3.functions.Function

internal object NonEmptyListFilter : Function<List<*>, Boolean> {
    override fun apply(it: List<*>): Boolean {
        return it.isNotEmpty()
    }
}
