/*
 * An Rx mapping step that turns any CharSequence into a String through toString.
 */
package app.ralsatec

import io.reactivex.rxjava3.functions.Function

object CharSequenceToString : Function<CharSequence, String> {

    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
