package feed

import io.reactivex.rxjava3.functions.Consumer

/** The loaded pages become the model's pages. */
class FeedLoadedHandler(val viewModel: FeedViewModel) : Consumer<List<List<Any>>> {
    override fun accept(pages: List<List<Any>>) = viewModel.pages.accept(pages)
}
