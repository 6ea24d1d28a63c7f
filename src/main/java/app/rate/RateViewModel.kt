package app.rate

import app.exchange.jalveno.RateType
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/** The rate screen's model (app.jalveno.SwapActionHandler kind 7 loads the selected pair's rate). */
open class RateViewModel(val rateRepository: RateRepository)

/** Loads the rate of a pair. */
interface RateRepository {
    fun loadRate(pairId: String, rateType: RateType): Single<BigDecimal>
}
