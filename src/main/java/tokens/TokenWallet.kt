package tokens

/** TokenWallet under the name this package's importers use (app.token.TokenWallet). */
typealias TokenWallet = app.token.TokenWallet
