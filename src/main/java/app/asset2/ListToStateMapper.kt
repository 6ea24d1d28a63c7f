/*
 * Turns a fetched list into a price state: an empty list gives EmptyResult with null, any other
 * list gives SwapReady wrapping PricePoints.
 */
package app.asset2

import app.prices.PricePoints
import common.ConfigState
import io.reactivex.rxjava3.functions.Function

object ListToStateMapper: Function<List<Any>, ConfigState<PricePoints>> {
    override fun apply(it: List<Any>): ConfigState<PricePoints> =
        if (it.isEmpty()) ConfigState.EmptyResult(null) else ConfigState.SwapReady(
            PricePoints(it)
        )
}
