package app.send.data

/** The send screen's entered values (app.exchange4.SendState), under the package app.util.ReplaceTransactionFactory imports it from. */
typealias SendRepository = app.exchange4.SendState
