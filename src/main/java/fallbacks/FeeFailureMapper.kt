package fallbacks

/** A failed send as its result, under the name send.flow.SendFlowMapper uses. */
typealias FeeFailureMapper = ErrorResultFunction
