package app.exchange3

/** The swap order's data under the name the details screen's steps use. */
typealias ExchangeJalvenoFloatData = ExchangeJalvenoFloatDataModel
