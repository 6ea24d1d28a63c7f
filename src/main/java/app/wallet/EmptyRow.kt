package app.wallet

/** EmptyRow under the name this package's importers use (app.list.EmptyRow). */
typealias EmptyRow = app.list.EmptyRow
