/*
 * Turns a private key string, read as base-16 digits, into web3j signing credentials; non-hex
 * input throws NumberFormatException.
 */
package evm.transfer

import io.reactivex.rxjava3.functions.Function
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import java.math.BigInteger

internal object PrivateKeyToCredentials2 : Function<String, Credentials> {
    override fun apply(privateKey: String): Credentials = Credentials.create(
        ECKeyPair.create(BigInteger(privateKey, 16))
    )
}
