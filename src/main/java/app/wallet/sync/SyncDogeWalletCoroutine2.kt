/*
 * Suspends while the use case runs estimateTotalAmount for the held wallet, and ignores any
 * result.
 */
package app.wallet.sync

import wallet.doge.ChainOptions

class SyncDogeWalletCoroutine2(
    private val useCase: SyncDogeWalletUseCase, private val wallet: ChainOptions
) {
    suspend operator fun invoke() {
        useCase.estimateTotalAmount(wallet)
    }
}
