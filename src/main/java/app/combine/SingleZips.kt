package app.combine

/** The send pipeline's zips (rxzip.SingleZips) under the name app.text.CriteriaRouter imports. */
typealias SingleZips = rxzip.SingleZips
