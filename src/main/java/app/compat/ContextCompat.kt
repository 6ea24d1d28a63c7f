package app.compat

/** ContextCompat under the name this package's importers use (androidx.core.content.ContextCompat). */
typealias ContextCompat = androidx.core.content.ContextCompat
