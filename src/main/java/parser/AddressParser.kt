package parser

/** The wallet-id reader under the name wallets.WalletProvider and the buy graph import: the first commit's app.wallet.id.AddressParser. */
typealias AddressParser = app.wallet.id.AddressParser
