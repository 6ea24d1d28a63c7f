/*
 * Parses a WIF private key with BitcoinParams and returns the encoded address of its public key
 * hash together with the key. Any failure surfaces as a CodecException.
 */
package app.wallet.sync

import app.network.BitcoinParams
import app.encoding3.CodecException
import app.crypto.ECKey
import bits.AddressCodec
import java.util.concurrent.Callable

class PrivateKeyParser(private val privateKey: String) : Callable<Pair<String, ECKey>> {

    override fun call(): Pair<String, ECKey> = try {
        val key = ECKey.fromWif(privateKey, BitcoinParams.INSTANCE)
        val address = AddressCodec.encode(0, key.pubKeyHash())
        address to key
    } catch (t: Exception) {
        // An existing CodecException is rethrown unchanged; any other exception is wrapped,
        // keeping its message or an empty one.
        throw (t as? CodecException) ?: CodecException(t.message.orEmpty())
    }
}
