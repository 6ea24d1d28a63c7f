package feed

import io.reactivex.rxjava3.functions.Function

/** Keeps the pages that hold items. */
class FeedPageFilter(val viewModel: FeedViewModel) : Function<List<List<Any>>, List<List<Any>>> {
    override fun apply(pages: List<List<Any>>): List<List<Any>> = pages.filter { it.isNotEmpty() }
}
