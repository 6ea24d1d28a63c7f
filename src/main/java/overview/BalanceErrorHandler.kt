package overview

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** A failed overview balance load is logged; the balances shown stay as they were. */
class BalanceErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e("OverviewViewModel", "balance load failed", t)
    }

    companion object {
        @JvmField
        val INSTANCE = BalanceErrorHandler()
    }
}
