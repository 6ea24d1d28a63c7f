/*
 * Maps a string to whether it has any characters, so an empty string gives false.
 */
package wallet.currency

import io.reactivex.rxjava3.functions.Function

object NonEmptyPredicate : Function<String, Boolean> {
    override fun apply(it: String): Boolean = it.isNotEmpty()

}
