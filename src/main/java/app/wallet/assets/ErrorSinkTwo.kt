/*
 * Accepts Throwables and drops them; nothing is logged or rethrown.
 */
package app.wallet.assets

import io.reactivex.rxjava3.functions.Consumer
import mn.e_2

object ErrorSinkTwo : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored
    }
}
