/*
 * Runs an inbox tab's page model over real gateway calls against a notifications node holding 21
 * general rows. A subclass supplies the pieces the model asks for: a page loader that turns each
 * notification into a title-only row, a sync action and a trivial formatter and filter. The test
 * records every list the model emits. It checks the loader state, the first page, the page-loader
 * row during the second load and the row that follows it. Finally it marks the tab shown and at
 * its top and expects the backend's unread status for the general kind to flip.
 */
package inbox

import app.alerts2.AssetState
import app.alerts2.NotificationItemEntity
import app.alerts2.WalletKind
import app.di2.CryptoUtils
import app.domain.entities.PaginationEntity
import app.domain.entities.UnreadStatus
import app.errors3.ErrorMessageProvider
import app.gateway.NotificationGateway
import app.inbox2.AssetDetailViewModel
import app.model3.BaseItem
import app.model3.ItemType
import app.testing.waitFor
import app.ui.popup.ToastNotifier
import backend.NotificationsNode
import inbox.item.InboxItem
import inbox.item.InboxItemBuilder
import inbox.item.LoaderModel
import inbox.item.PageLoaderModel
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Single
import me.dmdev.rxpm.PresentationModel.Lifecycle
import notification.NotificationMapper
import notification.mapper.MetaDataMapperHolder
import notification.mapper.NotificationMapperHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testkit.AlertsBackend
import wallet.notifications.WalletNotificationsApi

/** An inbox tab's page model (AssetDetailViewModel with its PageLoader) over the backend's notifications. */
@RunWith(RobolectricTestRunner::class)
class InboxPageModelTest {
    @get:Rule
    val backend = AlertsBackend()

    /**
     * A minimal list item: two rows count as the same when their titles match.
     */
    private class Row(val title: String) : BaseItem() {
        override fun createLink() = ItemType.TRANSACTION
        override fun isSameAs(other: BaseItem) = other is Row && other.title == title
    }

    /** The notifications tab's model as LiveInboxDetailsPm sets it up: pages of the general kind, read-all as its sync. */
    private class NotificationsPage(val gateway: NotificationGateway) : AssetDetailViewModel(
        ErrorMessageProvider(RuntimeEnvironment.getApplication()), ToastNotifier(),
        InboxItemBuilder(InboxItem.NOTIFICATIONS, App.appComponent.resourcesRepository), gateway) {
        /**
         * Loads one page of general notifications and keeps only each title. The result is cast to
         * a page of notification entities before mapping.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createPageLoader(): (Int, Int) -> Single<List<BaseItem>> = { page, size ->
            gateway.getNotificationsPage(WalletKind.GENERAL, page, size)
                .map { (it as PaginationEntity<NotificationItemEntity>).items.map { n -> Row(n.title) as BaseItem } }
        }
        /**
         * The sync action fetches the general kind, which marks its rows read, as the final check
         * shows.
         */
        override fun createSyncAction() = { gateway.getNotifications(WalletKind.GENERAL) }
        /**
         * Neither the formatter nor the filter affects the rows checked here: a balance maps to
         * its length and every asset passes.
         */
        override fun createBalanceFormatter() = { s: String -> s.length }
        override fun createAssetFilter() = { _: AssetState -> true }
    }

    @Test
    fun pagesLoadOneAfterAnotherAndAShownTabAtItsTopIsMarkedRead() {
        backend.signIn()
        val node = NotificationsNode(backend.wallets).also { backend.backend.register("wallets", it) }
        // 21 rows are one more than a page of 20, so the first page leaves exactly one row for the
        // second load.
        repeat(21) { node.add("u-1", "general", "Received ${it + 1} BTC", "Transaction") }
        val root = App.appComponent
        val gateway = NotificationGateway(root.retrofitProvider.get().create(WalletNotificationsApi::class.java),
            root.credentialGatewayProvider.get(), MetaDataMapperHolder(CryptoUtils(), NotificationMapperHolder(NotificationMapper(), CryptoUtils())))
        val model = NotificationsPage(gateway)
        val shown = ArrayList<List<BaseItem>>()
        // Every emitted list is kept, so the states shown between pages can be checked afterwards.
        model.listState.observable.subscribe { shown += it }
        model.lifecycleConsumer.accept(Lifecycle.CREATED)
        model.lifecycleConsumer.accept(Lifecycle.BINDED)
        // The first emission is the loader row alone, before any page has arrived.
        assertEquals(listOf(LoaderModel), shown.first())
        waitFor { shown.last().size == 20 }
        // The newest row, number 21, heads the first page, so pages run newest first.
        assertEquals("Received 21 BTC", (shown.last().first() as Row).title)

        // The list's end asks for the next page: the page loader row shows, then the oldest row follows.
        model.loadMoreSignal.accept(Unit)
        waitFor { shown.last().size == 21 && shown.last().last() is Row }
        assertEquals("Received 1 BTC", (shown.last().last() as Row).title)
        // While the second page loads, a 21-item list is emitted that holds the 20 rows followed
        // by PageLoaderModel.
        assertEquals(PageLoaderModel, shown.first { it.size == 21 }.last())

        // Shown and scrolled to its top, the tab with unseen rows marks them read at the backend.
        val seen = { gateway.setUnreadStatus(true).filter { it.value != null && !it.isLoading }.blockingFirst().value!!.seen }
        // Before the tab is shown, the general rows are still unseen.
        assertEquals(false, seen())
        // The tab's content state and its visibility are both sent as true before the rows are
        // expected to be marked read.
        model.contentState.accept(true)
        model.visibleSubject.accept(true)
        waitFor { seen() }
        // With the general rows read, all three flags are true.
        assertEquals(UnreadStatus(seen = true, dismissed = true, pinned = true), gateway.unreadStatus.blockingGet())
    }
}
