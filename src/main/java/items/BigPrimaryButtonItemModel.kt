package items

import app.list.LoadingItemModel
import app.list.Typed

/** The big primary button row; its tap goes to LoadingStateAdapter.onBigPrimaryButtonClick. */
data class BigPrimaryButtonItemModel(val text: String) : LoadingItemModel() {
    override val content: Typed get() = StandardRowType.BIG_PRIMARY_BUTTON
}
