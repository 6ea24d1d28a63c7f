/*
 * Extracts the PrivateKey2 held as the first component of a Pair.
 */
package solana.data

import kotlin.Pair
import crypto.curve.PrivateKey2

object FirstElementMapper : mn.l_2<Pair<PrivateKey2, *>, PrivateKey2> {
    override fun apply(m: Pair<PrivateKey2, *>): PrivateKey2 {
        return m.first
    }
}
