/*
 * Accepts any throwable and discards it, because the accept body is empty.
 */
package app.backup2

object ThrowableLogger :
    mn.e_2<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
