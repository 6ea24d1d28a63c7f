package app.rx3

import app.fee4.AssetAmount
import app.fee4.CalculationResult
import io.reactivex.rxjava3.functions.Function

object AssetBalanceMapper : Function<CalculationResult<AssetAmount>, String> {
        /**
         * Returns only the amount text of the calculated value.
         */
        override fun apply(it: CalculationResult<AssetAmount>) = it.value.amount
    }
