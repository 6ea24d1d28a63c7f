package app.send.data

/** The send screen's repository (app.send.SendRepository), under the package app.util.ReplaceTransactionFactory imports it from. */
typealias SendRepository = app.send.SendRepository
