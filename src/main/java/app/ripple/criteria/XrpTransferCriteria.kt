package app.ripple.criteria

/** The XRP send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias XrpTransferCriteria = ripple.RippleSendTransaction
