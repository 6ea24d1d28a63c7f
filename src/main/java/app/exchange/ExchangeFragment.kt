package app.exchange

/** The floating swap details screen under the name its order step opens the floating loader on (app.fee.FeeScreenBinder kind 6, which only it builds). */
typealias ExchangeFragment = app.payment.TransferFragment
