/*
 * Builds web3j Credentials from a hex private key; non-hex input throws NumberFormatException.
 */
package app.walletconnect.decode

import io.reactivex.rxjava3.functions.Function
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair

object PrivateKeyToWallet:Function<String, Credentials> {
    override fun apply(privateKey: String) = Credentials.create(ECKeyPair.create(privateKey.toBigInteger(radix = 16)))


}
