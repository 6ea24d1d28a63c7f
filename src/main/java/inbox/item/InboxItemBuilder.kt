/*
 * Builds the row list for one inbox screen from state the caller sets on it first. buildItems
 * picks one outcome by priority: the full-screen loader while loading, then an empty-state message
 * chosen by screen type on error or offline, then the rows in items, with the page loader appended
 * when showPageLoader is set.
 */
package inbox.item

import app.R
import app.model3.BaseItem
import app.resources.ResourcesRepository
import app.shimmer.CollectionUtils
import inbox.item.InboxItem as FeeResult

class InboxItemBuilder(
    val screenType: FeeResult,
    private val resourcesRepository: ResourcesRepository
) {
    val items = arrayListOf<BaseItem>()
    var loading = false
    var showPageLoader = false
    var hasItems = false
    var hasError = false
    var offline = false

    /** The list's end shows the page loader row (app.garralin.UiUpdateFunction kind 1's name for [showPageLoader]). */
    var expanded: Boolean
        get() = showPageLoader
        set(value) { showPageLoader = value }

    fun buildItems(): List<BaseItem> {
        return if (loading) {
            CollectionUtils.wrapSingleton(LoaderModel)
        } else {
            // Error and offline both outrank hasItems, so rows already held stay hidden while
            // either flag is true.
            if (hasError || offline) {
                CollectionUtils.wrapSingleton(
                    InboxEmptyStateRvModel(
                        when (screenType) {
                            FeeResult.NOTIFICATIONS -> resourcesRepository.getString(R.string.sc_inbox_hint_checked)
                            FeeResult.CURRENCY_ALERTS -> resourcesRepository.getString(R.string.sc_inbox_hint_deleted)
                            FeeResult.BALANCE_ALERTS -> resourcesRepository.getString(R.string.sc_inbox_hint_new)
                        }
                    )
                )
            } else {
                // hasItems, not the size of items, decides here: with it false the result is empty
                // even when items holds rows.
                if (hasItems) {
                    if (showPageLoader) {
                        // plus returns a new list, so items itself never keeps the page loader
                        // row.
                        items.plus(
                            CollectionUtils.wrapSingleton(
                                PageLoaderModel
                            )
                        )
                    } else {
                        items.plus(emptyList())
                    }
                } else {
                    listOf()
                }
            }
        }
    }
}
