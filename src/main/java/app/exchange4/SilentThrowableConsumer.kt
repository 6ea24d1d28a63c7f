/*
 * Discards every throwable; the shared instance fixes T as Any.
 */
package app.exchange4

class SilentThrowableConsumer<T> : mn.e_2<Throwable> {
    override fun accept(t: Throwable) {

    }

    companion object {
        val instance: SilentThrowableConsumer<Any> = SilentThrowableConsumer<Any>()
    }
}
