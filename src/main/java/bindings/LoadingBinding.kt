package bindings

/** LoadingBinding under the name this package's importers use (layouts.LoadingBinding). */
typealias LoadingBinding = layouts.LoadingBinding
