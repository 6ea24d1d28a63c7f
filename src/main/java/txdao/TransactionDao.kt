package txdao

/** TransactionDao under the name this package's importers use (app.bitcoin.room.TransactionDao). */
typealias TransactionDao = app.bitcoin.room.TransactionDao
