package wallet

/** WalletDao under the name this package's importers use (app.database.dao.WalletDao). */
typealias WalletDao = app.database.dao.WalletDao
