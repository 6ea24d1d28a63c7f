/*
 * Turns the current content result into a state for one picked id. Loading stays loading, an empty
 * list becomes idle, a non-empty list becomes ready with the item the presenter's provider picks
 * for the id, and an error becomes an empty result.
 */
package assetsearch

import io.reactivex.rxjava3.functions.Function
import state.ConfigState
import common.ConfigState.EmptyResult
import common.ConfigState.Loading
import common.ConfigState.SwapIdle
import common.ConfigState.SwapReady
import state.ContentResult

class ContentMapper<T : Any>(
    private val presenter: ListPresenter<T>,
    private val search: String?
) : Function<ContentResult<List<T>>, ConfigState<T>> {

    override fun apply(
        content: ContentResult<List<T>>
    ) =
        content.let {
            (if (it.isLoading) {
                Loading()
            } else {
                // Data is checked before error, so a result with an empty list and an error still
                // maps to idle, as does one with neither.
                it.data
                    ?.let { items ->
                        if (items.isEmpty()) {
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
