package app.flow

import app.amount.FeeAmount
import app.estimate.FeeRequest
import io.reactivex.rxjava3.core.Single

/** The send screen's fee part: its loader. */
class FeeModel(val feeLoader: FeeLoader)

/** Estimates the fee of a request through [estimate]; the last result per request is kept and given again. */
class FeeLoader(private val estimate: (FeeRequest) -> Single<FeeAmount>) {
    private val loaded = HashMap<FeeRequest, FeeAmount>()

    fun load(request: FeeRequest): Single<FeeAmount> {
        val cached = synchronized(loaded) { loaded[request] }
        if (cached != null) return Single.just(cached)
        return estimate(request).doOnSuccess { fee -> synchronized(loaded) { loaded[request] = fee } }
    }
}
