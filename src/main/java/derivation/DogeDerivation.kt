package derivation

import dogecoin.DogeAddressUtils
import hdwallet.Chain

/** The Dogecoin P2PKH address ("D...") of the key at [index] of an address chain. */
fun deriveAddress(chain: Chain, index: Int): String = DogeAddressUtils.derive(chain, index).toAddress()
