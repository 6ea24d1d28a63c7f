package app.exchange.dex

import app.analytics.AnalyticsParams
import io.reactivex.rxjava3.functions.Consumer

/** Loads the network fee of the swap that follows an approve, for the approved asset (app.core.DataLoadMapper). */
interface ApproveFeeProvider {
    fun loadFee(asset: AnalyticsParams)
}

/** The fee step of the approve flow ([kind] 1: app.core.DataLoadMapper): once the allowance is checked, the swap's fee is loaded. */
class FeeStepFunction(val feeProvider: ApproveFeeProvider, val kind: Int) : Consumer<AnalyticsParams> {
    override fun accept(asset: AnalyticsParams) {
        feeProvider.loadFee(asset)
    }
}
