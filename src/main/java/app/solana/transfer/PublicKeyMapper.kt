/*
 * Decodes the string held in an Optional into a PublicKey2; the Optional must hold a String, or
 * the cast fails.
 */
package app.solana.transfer

import app.transfer.result.Optional
import bits.AddressCodec
import crypto.curve.PublicKey2
import io.reactivex.rxjava3.functions.Function as l_2

object PublicKeyMapper : l_2<Optional<*>, PublicKey2> {
    override fun apply(it: Optional<*>): PublicKey2 {
        return PublicKey2(AddressCodec.decode(it.value as String))
    }
}
