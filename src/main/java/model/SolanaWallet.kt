package model

/** SolanaWallet under the name this package's importers use (app.transaction4.SolanaWallet). */
typealias SolanaWallet = app.transaction4.SolanaWallet
