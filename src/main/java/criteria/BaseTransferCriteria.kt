package criteria

/** BaseTransferCriteria under the name this package's importers use (usecase.BaseTransferCriteria). */
typealias BaseTransferCriteria = usecase.BaseTransferCriteria
