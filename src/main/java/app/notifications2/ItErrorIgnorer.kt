package app.notifications2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Drops every error from the enabled-switch stream without any trace.
 */
object ItErrorIgnorer : Consumer<Throwable> {
    override fun accept(obj: Throwable) = Unit
}
