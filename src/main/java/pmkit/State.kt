package pmkit

/** State under the name this package's importers use (me.dmdev.rxpm.State). */
typealias State<T> = me.dmdev.rxpm.State<T>
