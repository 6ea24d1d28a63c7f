/*
 * Suspending step that returns the sender address from the owner's gateway.
 */
package app.ton2

class TonTransferWalletContinuation(private val owner: CreateTonTransferTransaction) {
    suspend operator fun invoke(): String = owner.tonGateway.getAddress()
}
