package app.token

/** Token under the name this package's importers use (tx.Token). */
typealias Token = tx.Token
