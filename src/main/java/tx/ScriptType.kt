package tx

import app.network.NetworkParams
import bits.AddressCodec
import java.util.Locale

/** Kind of a Bitcoin-format locking script; [segwit] when it is spent with a witness. */
enum class ScriptType(val segwit: Boolean) {
    P2PKH(false),
    P2SH(false),
    P2SH_P2WPKH(true),
    P2WPKH(true),
    CUSTOM(false);

    companion object {
        /** The kind of the locking script [script] (hex). */
        @JvmStatic
        fun fromScript(script: String): ScriptType {
            val s = script.lowercase(Locale.ROOT)
            return when {
                s.length == 50 && s.startsWith("76a914") && s.endsWith("88ac") -> P2PKH
                s.length == 46 && s.startsWith("a914") && s.endsWith("87") -> P2SH
                s.length == 44 && s.startsWith("0014") -> P2WPKH
                else -> CUSTOM
            }
        }

        /** The kind of script that pays to [address] on the network of [params]. */
        @JvmStatic
        fun fromAddress(params: NetworkParams, address: String): ScriptType {
            val hrp = params.getNetworkName()
            if (hrp != null && address.lowercase(Locale.ROOT).startsWith(hrp + "1")) return P2WPKH
            val version = AddressCodec.decode(address).firstOrNull()?.toInt()?.and(0xff) ?: return CUSTOM
            return when (version) {
                params.getPubKeyVersion() and 0xff -> P2PKH
                params.getAddressVersion() and 0xff -> P2SH
                else -> CUSTOM
            }
        }
    }
}
