package app.crypto.hmac

import io.reactivex.rxjava3.functions.Function
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair

object PrivateKeyToWallet : Function<String, Credentials> {
    /**
     * Parses the key as base-16 text; a "0x" prefix or non-hex character throws
     * NumberFormatException.
     */
    override fun apply(privateKeyHex: String): Credentials {
        return Credentials.create(
            ECKeyPair.create(
                java.math.BigInteger(privateKeyHex, 16)
            )
        )
    }
}
