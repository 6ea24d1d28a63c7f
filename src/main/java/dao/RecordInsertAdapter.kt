package dao

/** RecordInsertAdapter under the name this package's importers use (app.wallet.dao.RecordInsertAdapter). */
typealias RecordInsertAdapter = app.wallet.dao.RecordInsertAdapter
