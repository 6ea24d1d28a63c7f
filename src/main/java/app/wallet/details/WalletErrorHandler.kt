package app.wallet.details

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** Logs a failure of the wallet details stream. */
object WalletErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("WalletDetails", "wallet details failed", error)
    }
}
