package app.flow

import app.amount.FeeAmount
import app.estimate.FeeRequest
import io.reactivex.rxjava3.core.Single

/** The send screen's fee part: its loader. */
class FeeModel(val feeLoader: FeeLoader)

/** Hands a fee request to the estimate the screen was given. */
class FeeLoader(private val estimate: (FeeRequest) -> Single<FeeAmount>) {
    fun load(request: FeeRequest): Single<FeeAmount> = estimate(request)
}
