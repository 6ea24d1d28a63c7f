package app.ripple.criteria

/** The XRP send's criteria (ripple.RippleSendTransaction) under the name app.text.CriteriaRouter uses. */
typealias XrpTransferCriteria = ripple.RippleSendTransaction
