/*
 * Rx function that parses a hex private key into web3j Credentials; non-hex characters, including
 * a 0x prefix, make BigInteger throw NumberFormatException.
 */
package app.erc20.send

import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair

object PrivateKeyMapper : Function<String, Credentials> {

    override fun apply(privateKey: String): Credentials {
        return Credentials.create(
            ECKeyPair.create(
                BigInteger(privateKey, 16),
            ),
        )
    }

}
