/*
 * Turns an address type and a key chain into an address string: P2PKH encodes the chain's hash
 * through AddressCodec, and P2WPKH builds a bech32 address from the chain's key.
 */
package app.bitcoin.gateway

import keys.Chain
import address.AddressType
import app.ltc.address.Bech32Address
import app.network.BitcoinParams
import bits.AddressCodec

class AddressFormatter : Function2<AddressType, Chain, String> {
    override fun invoke(one:AddressType, two: Chain): String {
        return when (one) {
            // Legacy addresses use version byte 0, segwit ones are bech32-encoded
            AddressType.P2PKH -> AddressCodec.encode(0, two.hash)
            AddressType.P2WPKH -> Bech32Address.Parser.fromKey(BitcoinParams.INSTANCE, two.key).encode2()
        }
    }
}
