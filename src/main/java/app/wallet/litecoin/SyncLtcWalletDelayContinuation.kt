/*
 * Asks the Litecoin gateway to refresh fees for the wallet's address type, stamped with the
 * current time in milliseconds.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet

class SyncLtcWalletDelayContinuation(
    private val useCase: LtcDependencies,
    private val request: LtcWallet
) {
    suspend operator fun invoke() {
        useCase.ltcGateway.refreshFees(System.currentTimeMillis(), request.addressType)
    }
}
