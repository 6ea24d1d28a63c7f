package assetsearch

import io.reactivex.rxjava3.functions.Function
import common.ConfigState
import state.ConfigState.EmptyResult
import state.ConfigState.Loading
import state.ConfigState.SwapIdle
import state.ConfigState.SwapReady
import state.ContentResult

/**
 * Maps a content result to the item picked by the given id.
 */
class ContentMapper<T : Any>(
    private val presenter: ListPresenter<T>,
    private val search: String?
) : Function<ContentResult<List<T>>, ConfigState<T>> {

    override fun apply(
        content: ContentResult<List<T>>
    ) =
        content.let {
            (if (it.isLoading) {
                Loading<T>()
            } else {
                it.data
                    ?.let { items ->
                        if (items.isEmpty()) {
                            // An empty list yields SwapIdle, so ActionConsumer shows the empty
                            // state.
                            SwapIdle
                        } else {
                            SwapReady(
                                presenter.ContentProvider(items)
                                    .invoke(search!!)
                            )
                        }
                    } ?: it.error
                    ?.let { error ->
                        EmptyResult(error)
                    } ?: SwapIdle
            }) as ConfigState<T>
        }
}
