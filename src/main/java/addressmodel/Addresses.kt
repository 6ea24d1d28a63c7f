package addressmodel

import hdwallet.AddressChain

/** A wallet's addresses, as its addresses screen lists them. */
interface Addresses

/**
 * The addresses of an HD wallet by branch (receive, change). The share text joins each branch's addresses
 * between two [chainWrapper]s and ends with [suffix].
 */
class ChainAddresses(
    val addresses: Map<AddressChain, List<String>>,
    val chainWrapper: String = "",
    val suffix: String = "",
) : Addresses
