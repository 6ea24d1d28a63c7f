package app.bitcoin

import io.reactivex.rxjava3.core.Single

/**
 * Where a wallet's transaction details are read (app.asset2.MultiStepFunction kind 3): [api] answers the details of a
 * wallet (its id) for a ticker.
 */
class TransactionSource(val api: Api) {

    interface Api {
        fun getTransactionDetails(walletId: String, tickerName: String): Single<*>
    }
}
