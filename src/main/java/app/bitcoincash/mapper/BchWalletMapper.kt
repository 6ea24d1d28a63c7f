package app.bitcoincash.mapper

/** BchWalletMapper under the name this package's importers use (app.mapping3.BchWalletMapper). */
typealias BchWalletMapper = app.mapping3.BchWalletMapper
