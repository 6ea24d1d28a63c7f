/*
 * Parses a base-16 private key string into a web3j key pair and Credentials; non-hex input throws
 * NumberFormatException.
 */
package app.crypto.hmac

import app.functions.Function
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair

object PrivateKeyToWallet : Function<String, Credentials> {
    override fun apply(privateKeyHex: String): Credentials {
        return Credentials.create(
            ECKeyPair.create(
                java.math.BigInteger(privateKeyHex, 16)
            )
        )
    }
}
