package walletdetails

import common.LoadResult
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/** A wallet's loaded details as a one-item stream of [LoadResult] (app.cylevan.CompositeHandler kind 4). */
object ResolutionMapper : Function<Any, Flowable<LoadResult>> {
    override fun apply(details: Any): Flowable<LoadResult> = Flowable.just(LoadResult.Success(details))
}
