package app.rx3

import app.fee4.FeeAmount as AssetAmount
import app.fee4.CalculationResult
import io.reactivex.rxjava3.functions.Function

object AssetBalanceMapper : Function<CalculationResult<AssetAmount>, java.math.BigDecimal> {
        /**
         * Returns only the amount of the calculated value.
         */
        override fun apply(it: CalculationResult<AssetAmount>) = it.value.amount
    }
