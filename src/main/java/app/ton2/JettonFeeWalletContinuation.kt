/*
 * Suspending step that returns the owner gateway's TON wallet.
 */
package app.ton2

class JettonFeeWalletContinuation(private val owner: EstimateJettonFeeUseCase) {
    suspend operator fun invoke() = owner.tonGateway.getTonWallet()
}
