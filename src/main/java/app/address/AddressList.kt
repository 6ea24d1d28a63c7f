package app.address

/** The one address as the address list the Bitcoin lookups take (app.gateway.BitcoinWalletRepository's paper-wallet lookup). */
fun toAddressList(address: String): List<String> = listOf(address)
