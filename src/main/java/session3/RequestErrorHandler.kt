package session3

import com.valtatix.walletkit.client.b_2.b_3

class RequestErrorHandler : (b_3) -> Unit {
    override fun invoke(e: b_3) {
        // Frees the pending slot even on failure, so later requests are not rejected as busy.
        WalletKitDelegate.pendingRequest = null
        timber.log.Timber.e(e.a)
    }
}
