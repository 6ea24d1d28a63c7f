package app.wallet.send2

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * The listener WalletTransactionSender adds to the future it turns into a void one ([kind] 0, the only kind it
 * hands): when the future is done, the completer gets no value (null), so the void future completes with it.
 */
class DogeGateway(private val completer: CallbackToFutureAdapter.Completer<Any?>, private val kind: Int) : Runnable {
    override fun run() {
        completer.set(null)
    }
}
