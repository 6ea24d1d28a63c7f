package app.asset2

/** The asset selector's pick drops a failed wallet build, as the asset list's merge does (its error consumer). */
typealias AssetSelectionErrorConsumer = ErrorSinkConsumer
