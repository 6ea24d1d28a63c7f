/*
 * Turns a hex private key into web3j Credentials. A 0x prefix or a non-hex character throws
 * NumberFormatException.
 */
package evm.transfer

import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import java.math.BigInteger

object PrivateKeyToCredentials : mn.l_2<String, Credentials>
{
    override fun apply(privateKey: String): Credentials
    {
        return Credentials.create(ECKeyPair.create(BigInteger(privateKey, 16)))
    }
}
