package feed

import io.reactivex.rxjava3.functions.Function

/** The feed's items cut into pages of the model's page size. */
class FeedPageMapper(val viewModel: FeedViewModel) : Function<List<Any>, List<List<Any>>> {
    override fun apply(items: List<Any>): List<List<Any>> = items.chunked(viewModel.pageSize)
}
