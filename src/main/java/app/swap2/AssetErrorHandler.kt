package app.swap2

import mn.Consumer

// Ignores the error.
object AssetErrorHandler : Consumer<Throwable> {
    /**
     * Errors from the navigation action stream are dropped without any state change.
     */
    override fun accept(t: Throwable) {
    }
}
