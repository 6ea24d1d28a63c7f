/*
 * Suspending step that fetches the sender's private key from the gateway.
 */
package app.ton2

import crypto.curve.PrivateKey2

class TonTransferSendContinuation(private val owner: CreateTonTransferTransaction) {
    suspend operator fun invoke(): PrivateKey2 = owner.tonGateway.getPrivateKey()
}
