/*
 * Error callback for a request response that clears the pending-request slot and then logs the
 * throwable.
 */
package session3

import com.reown.walletkit.client.Wallet

class RequestErrorHandler : (Wallet.Model.Error) -> Unit {
    override fun invoke(e: Wallet.Model.Error) {
        WalletKitDelegate.pendingRequest = null
        timber.log.Timber.e(e.throwable)
    }
}
