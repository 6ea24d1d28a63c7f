/*
 * Maps a PublicKey2 to its address property.
 */
package solana.data

import crypto.curve.PublicKey2

object WalletAddressKeyMapper : mn.l_2<PublicKey2, String> {
    override fun apply(p0: PublicKey2): String {
        return p0.address
    }
}
