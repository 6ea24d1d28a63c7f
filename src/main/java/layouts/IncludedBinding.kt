package layouts

/** IncludedBinding under the name this package's importers use (common.IncludedBinding). */
typealias IncludedBinding = common.IncludedBinding
