package pmcommands

/** Command under the name this package's importers use (me.dmdev.rxpm.Command). */
typealias Command<T> = me.dmdev.rxpm.Command<T>
