/*
 * Encodes a chain key's public key as an address. Only P2PKH is handled, using the pub key version
 * from AltCoinParams; any other type throws IllegalArgumentException.
 */
package doge.gateway

import address.AddressType
import bits.AddressCodec
import blockexplorer.Chain
import app.network.AltCoinParams

class WalletKeyEncoder : (AddressType, Chain) -> String {
    override fun invoke(p1: AddressType, p2: Chain): String {
        return when (p1) {
            AddressType.P2PKH -> {
                val params = AltCoinParams.INSTANCE
                AddressCodec.pay2PublicKeyHash(params.getPubKeyVersion(), p2.publicKey())
            }

            else -> throw IllegalArgumentException("Unsupported wallet type")
        }
    }
}
