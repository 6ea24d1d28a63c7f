// Stand-in for the Reown android-core SDK (not served): EIP-191 personal-message signing, done with web3j.
package com.reown.android.internal.common.signing.eip191

import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Sign

object EIP191Signer {
    /** Signs "\u0019Ethereum Signed Message:\n" + length + [message] with [privateKey]. */
    fun sign(message: ByteArray, privateKey: ByteArray): Sign.SignatureData =
        Sign.signPrefixedMessage(message, ECKeyPair.create(privateKey))
}
