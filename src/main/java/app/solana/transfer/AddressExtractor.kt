package app.solana.transfer

import crypto.curve.PublicKey2
import mn.l_2

/**
 * Maps a public key to its Base58 string form.
 */
object AddressExtractor : l_2<PublicKey2, String> {
    override fun apply_2(it: PublicKey2): String {
        return it.toBase58()
    }
}
