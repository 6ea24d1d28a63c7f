package app.wallet.mapper

/** The Dogecoin transaction output mapper (DogeModule's output mapper), under the name app.erc20.send.ServiceProviderFactory asks for. */
typealias DogeOutputMapper = TxOutputMapper
