package app.list

/** The list row model under the name the wallet-connect dialog rows (app.walletconnect.items) use. */
typealias JsonObject = LoadingItemModel
