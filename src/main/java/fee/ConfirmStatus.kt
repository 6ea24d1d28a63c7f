package fee

/** The fee loading state under the name the send presenter and its confirm sheet use. */
typealias ConfirmStatus = FeeLoadingState
