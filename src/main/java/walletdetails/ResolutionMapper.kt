package walletdetails

import common.LoadResult
import io.reactivex.rxjava3.functions.Function

/** A wallet's loaded details as a [LoadResult] (app.cylevan.CompositeHandler kind 4). */
object ResolutionMapper : Function<Any, LoadResult> {
    override fun apply(details: Any): LoadResult = LoadResult.Success(details)
}
