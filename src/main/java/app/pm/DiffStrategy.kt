package app.pm

/** DiffStrategy under the name this package's importers use (me.dmdev.rxpm.DiffStrategy). */
typealias DiffStrategy = me.dmdev.rxpm.DiffStrategy
