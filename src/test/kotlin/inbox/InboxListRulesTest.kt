/*
 * Checks two inbox rules without a backend. The first is which rows a tab's list builder emits for
 * each mix of its loading, error, items and page-loader flags. The second is which tabs the tab
 * builder marks unread, given the combined unread status of the three notification kinds.
 */
package inbox

import app.gateway.UnreadStatusCombiner
import app.model4.PaginationResponseModel
import app.inbox3.InboxModelBuilder
import inbox.item.InboxItem as FeeResult
import inbox.item.InboxEmptyStateRvModel
import inbox.item.InboxItemBuilder
import inbox.item.LoaderModel
import inbox.item.PageLoaderModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourcesRepository
import javax.inject.Provider

/** The inbox's rules: which rows a tab's list shows, and which tabs are marked unread. */
@RunWith(RobolectricTestRunner::class)
class InboxListRulesTest {
    private val resources = ResourcesRepository(RuntimeEnvironment.getApplication())

    @Test
    fun theLoaderWinsOverAnErrorWhichWinsOverTheRows() {
        val builder = InboxItemBuilder(FeeResult.CURRENCY_ALERTS, resources)
        builder.items.add(LoaderModel)
        builder.hasItems = true
        builder.hasError = true
        builder.loading = true
        assertEquals(listOf(LoaderModel), builder.buildItems())
        builder.loading = false
        assertEquals(listOf(InboxEmptyStateRvModel("Deleted")), builder.buildItems())
        builder.hasError = false
        builder.showPageLoader = true
        assertEquals(listOf(LoaderModel, PageLoaderModel), builder.buildItems())
        builder.hasItems = false
        assertEquals(emptyList<Any>(), builder.buildItems())
    }

    /**
     * Builds a single response page whose total is its row count.
     */
    private fun page(vararg rows: String) = PaginationResponseModel(rows.toList(), rows.size, 1, 1, 1)

    @Test
    fun aTabIsMarkedUnreadWhenItsListHasUnseenRows() {
        // The backend's first page of unseen rows per kind: wallet (balance) alerts, price alerts, general notifications.
        val status = UnreadStatusCombiner.instance.apply(page(), page("unseen price alert"), page())
        // Only the price-alert page holds a row, so only the second tab, Currency, is marked
        // unread.
        val tabs = InboxModelBuilder(Provider { listOf("Notifications", "Currency", "Balance") }).buildTabs(status, "$")
        assertEquals(listOf(false, true, false), tabs.map { it.markAsUnread })
        // The tabs come in the order of the inbox item kinds.
        assertEquals(FeeResult.values().toList(), tabs.map { it.type })
    }
}
