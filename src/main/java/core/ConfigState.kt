package core

/** ConfigState under the name this package's importers use (common.ConfigState). */
typealias ConfigState<T> = common.ConfigState<T>
