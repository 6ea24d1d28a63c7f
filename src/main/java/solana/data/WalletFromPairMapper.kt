/*
 * Extracts the PublicKey2 held as the second component of a Pair.
 */
package solana.data

import crypto.curve.PublicKey2
import kotlin.Pair

object WalletFromPairMapper : mn.l_2<Pair<*, PublicKey2>, PublicKey2> {
    override fun apply(t: Pair<*, PublicKey2>): PublicKey2 {
        return t.second
    }
}
