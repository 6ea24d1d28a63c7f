package app.ltc

import address.AddressType
import app.ltc.address.Bech32Address
import app.network.LitecoinParams
import hdwallet.Chain

/** The Litecoin native segwit address ("ltc1...") of the key at [index] of an address chain; other types are not segwit. */
fun encodeSegwitAddress(chain: Chain, addressType: AddressType, index: Int): String {
    require(addressType == AddressType.P2WPKH) { "unsupported wallet type" }
    return Bech32Address.Parser.fromKey(LitecoinParams.INSTANCE, Chain.childAt(chain, index).key).encode2()
}
