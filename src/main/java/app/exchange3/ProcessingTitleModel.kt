package app.exchange3

import app.list.LoadingItemModel
import app.list.Typed
import items.StandardRowType

/** The full-screen title row of app.list.LoadingStateAdapter (the swap processing screen's title). */
data class ProcessingTitleModel(val title: String) : LoadingItemModel() {
    override val content: Typed get() = StandardRowType.FULLSCREEN_TITLE
}
