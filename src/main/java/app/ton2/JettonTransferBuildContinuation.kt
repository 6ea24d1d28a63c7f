/*
 * Suspending step that fetches the private key from the owner's gateway.
 */
package app.ton2

import crypto.curve.PrivateKey2

class JettonTransferBuildContinuation(private val owner: CreateJettonTransferTransaction) {
    suspend operator fun invoke(): PrivateKey2 = owner.tonGateway.getPrivateKey()
}
