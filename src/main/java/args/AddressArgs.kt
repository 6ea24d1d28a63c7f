package args

import app.asset4.CoinType

/** An address picked on the address input screen, with the network of the wallet it is for. */
data class AddressArgs(val address: String, val network: CoinType)
