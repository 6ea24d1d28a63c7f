package gateways

/** The paper wallet's Bitcoin store (app.api3.LocalStore, held as wpBitcoinGateway everywhere), under the name app.wallet5.WalletHelper takes it by. */
typealias BitcoinGateway = app.api3.LocalStore
