/*
 * Maps a PublicKey2 to its Base58 address string, as an RxJava Function.
 */
package app.solana.transfer

import crypto.curve.PublicKey2
import io.reactivex.rxjava3.functions.Function as l_2

object AddressExtractor : l_2<PublicKey2, String> {
    override fun apply(it: PublicKey2): String {
        return it.toBase58()
    }
}
