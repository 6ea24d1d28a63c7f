package selector

import app.dalralix.BrareNiaUiModel
import app.list.LoadingItemModel
import app.list.Typed

/**
 * The coin selectors' screen models while they have no rows (wallet.WalletAssetPm and the other list presenters):
 * [url] while the list loads (LoadingStateAdapter's loader row), [urlOnError] when it could not be loaded (its error
 * row, whose refresh loads the list again).
 */
abstract class BaseHeaderAdapter {

    fun url(title: String, columnDescription: String) = BrareNiaUiModel(title, columnDescription, listOf(StateRow(-1)))

    fun urlOnError(title: String, columnDescription: String) = BrareNiaUiModel(title, columnDescription, listOf(StateRow(-2)))

    private class StateRow(private val viewType: Int) : LoadingItemModel() {
        override val content: Typed = Typed { viewType }
    }
}
