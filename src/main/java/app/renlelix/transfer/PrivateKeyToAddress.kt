/*
 * Implemented as an RxJava Function, so it can be passed wherever one is expected.
 */
package app.renlelix.transfer

import java.math.BigInteger
import io.reactivex.rxjava3.functions.Function as l_2
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair

// Builds credentials from a hex-encoded private key.
object PrivateKeyToAddress : l_2<String, Credentials>
{
    /**
     * Parsed in base 16, so a 0x prefix or non-hex character throws NumberFormatException.
     */
    override fun apply(privateKeyHex: String) =
        Credentials.create(ECKeyPair.create(BigInteger(privateKeyHex, 16)))
}
