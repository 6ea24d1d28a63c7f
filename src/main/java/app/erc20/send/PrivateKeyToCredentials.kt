package app.erc20.send

import io.reactivex.rxjava3.functions.Function
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import java.math.BigInteger

/**
 * Takes a private key string, converts it to BigInteger, then creates Credentials.
 */
object PrivateKeyToCredentials : Function<String, Credentials> {

    override fun apply(privateKey: String): Credentials {
        // The key is parsed as hexadecimal; a non-hex string throws NumberFormatException.
        val privateKeyBigInt = BigInteger(privateKey, 16)
        return Credentials.create(ECKeyPair.create(privateKeyBigInt))
    }
}
