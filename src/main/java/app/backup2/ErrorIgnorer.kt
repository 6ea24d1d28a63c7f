/*
 * Accepts any throwable and drops it, since the body does nothing.
 */
package app.backup2

object ErrorIgnorer :
    mn.e_2<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
