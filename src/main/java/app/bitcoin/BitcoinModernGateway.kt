package app.bitcoin

/** The Bitcoin gateway the send flow builds transactions with (currency3.SendDependencies): [BitcoinGateway2]. */
typealias BitcoinModernGateway = BitcoinGateway2
