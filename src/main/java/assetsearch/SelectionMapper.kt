/*
 * Builds the screen-model state for one content result and the selected asset id. While loading it
 * uses the presenter's placeholder model, data goes through buildModel, an error goes through
 * errorMapper, and a result with none of these becomes idle.
 */
package assetsearch

import io.reactivex.rxjava3.functions.Function
import app.dalralix.BrareNiaUiModel as ScreenModel
import state.ConfigState
import common.ConfigState.SwapIdle
import common.ConfigState.SwapReady
import state.ContentResult
import state.Optional

class SelectionMapper<T : Any>(
    private val contentResult: ContentResult<List<T>>,
    private val presenter: ListPresenter<T>
) : Function<Optional<String>, ConfigState<ScreenModel>> {

    override
    fun apply(
        selectedAssetId: Optional<String>
    ) =
        contentResult
            .let {
                (if (it.isLoading) {
                    // While loading, both the selected id and any data are ignored, so a reload
                    // shows the placeholder.
                    SwapReady(
                        presenter.contentSource().invoke()
                    )
                } else {
                    // Data is checked before error, so a result carrying both builds the normal
                    // model.
                    it.data?.let { content ->
                        SwapReady(
                            presenter.buildModel(
                                content,
                                selectedAssetId
                            )
                        )
                    } ?: it.error?.let { contentErr ->
                        SwapReady(
                            presenter.errorMapper()
                                .invoke(contentErr)
                        )
                    } ?: SwapIdle
                }) as ConfigState<ScreenModel>
            }
}
