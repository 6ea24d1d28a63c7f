package address

/** The addresses a wallet watches (app.mapping2.AddressList), as app.wallet5.WalletHelper kind 3 takes them, like app.core.EventHandler kind 4. */
typealias Addresses = app.mapping2.AddressList
