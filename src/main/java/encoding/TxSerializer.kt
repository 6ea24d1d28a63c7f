package encoding

import app.network.AddressKind
import app.network.NetworkParams
import bits.AddressCodec
import hdwallet.Chain
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Extended public key text of a [Chain] (BIP 32 serialization, Base58Check): XPUB uses the
 * network's xpub version bytes, ZPUB the native segwit ones (the params call them ypub).
 */
object TxSerializer {
    @JvmStatic
    fun serialize(chain: Chain, params: NetworkParams, kind: AddressKind): String {
        val version = if (kind == AddressKind.XPUB) params.getXpubPrefix() else params.getYpubPrefix()
        val out = ByteArrayOutputStream()
        out.write(version, 1, version.size - 1)
        out.write(chain.depth)
        out.write(ByteBuffer.allocate(4).putInt(chain.parentFingerprint).array())
        out.write(ByteBuffer.allocate(4).putInt(chain.childNumber).array())
        out.write(chain.chainCode)
        out.write(chain.publicKey())
        return AddressCodec.encodeChecked(version[0].toInt(), out.toByteArray())
    }
}
