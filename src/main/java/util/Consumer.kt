package util

/** Consumer under the name this package's importers use (androidx.core.util.Consumer). */
typealias Consumer<T> = androidx.core.util.Consumer<T>
