package inbox

import app.alerts2.NotificationItemEntity
import app.alerts2.WalletKind
import app.di2.CryptoUtils
import app.domain.entities.PaginationEntity
import app.domain.entities.UnreadStatus
import app.gateway.NotificationGateway
import android.view.ContextThemeWrapper
import app.inbox.InboxViewModel
import app.inbox.TabSelectedListener
import com.google.android.material.tabs.TabLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import com.google.android.material.R as MaterialR
import app.inbox3.InboxModelBuilder
import app.inbox3.InboxScreenListModel
import app.testing.waitFor
import inbox.item.InboxItem
import javax.inject.Provider
import me.dmdev.rxpm.PresentationModel
import backend.NotificationsNode
import io.noone.androidwallet.App
import notification.NotificationMapper
import notification.mapper.MetaDataMapperHolder
import notification.mapper.NotificationMapperHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import wallet.notifications.WalletNotificationsApi

/** The inbox's gateway, built as the first commit's NotificationsModuleProvider builds it, against the backend's notifications. */
@RunWith(RobolectricTestRunner::class)
class InboxNotificationsGatewayTest {
    @get:Rule
    val backend = AlertsBackend()

    /**
     * Builds a new gateway on each call, wired to the app's Retrofit client and credential
     * gateway.
     */
    private fun gateway(): NotificationGateway {
        val root = App.appComponent
        return NotificationGateway(root.retrofitProvider.get().create(WalletNotificationsApi::class.java),
            root.credentialGatewayProvider.get(), MetaDataMapperHolder(CryptoUtils(), NotificationMapperHolder(NotificationMapper(), CryptoUtils())))
    }

    /**
     * Registers a new notifications node under wallets on the backend and returns it, so the test
     * can add rows to it.
     */
    private fun notifications() = NotificationsNode(backend.wallets).also { backend.backend.register("wallets", it) }

    @Test
    fun theInboxModelMarksTheTabsWithUnseenRows() {
        backend.signIn()
        notifications().add("u-1", "wallet-alerts", "Your balance is above 100 USD", "Balance alert", "btc", "eth")
        val root = App.appComponent
        val model = InboxViewModel(root.analyticsTracker, root.fiatCurrencyGatewayProvider.get(), gateway(),
            InboxModelBuilder(Provider { listOf("Notifications", "Currency alerts", "Balance alerts") }), InboxItem.BALANCE_ALERTS)
        var state: InboxScreenListModel? = null
        // The subscription comes before the lifecycle events, so the first screen model emitted is
        // caught.
        model.inboxEvents.observable.subscribe { state = it }
        // CREATED and then BINDED are sent in that order, as a bound view would send them; the
        // assertions below wait for the model's first emission after them.
        model.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        model.lifecycleConsumer.accept(PresentationModel.Lifecycle.BINDED)
        waitFor { state != null }
        assertEquals(InboxItem.BALANCE_ALERTS, state!!.initialTab)
        // The only row added is a wallet alert, so only the third tab, Balance alerts, is marked
        // unread.
        assertEquals(listOf("Notifications" to false, "Currency alerts" to false, "Balance alerts" to true, ),
            state!!.tabs.map { it.screenName to it.markAsUnread })
        assertEquals("$", state!!.tabs.first().fiatSymbol)

        // A tapped tab is reported with its own event.
        val tabs = TabLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light))
        // A tab carries its kind as its tag. Selecting a tab tagged CURRENCY_ALERTS must log a
        // matching analytics event.
        TabSelectedListener(model).onTabSelected(tabs.newTab().setTag(InboxItem.CURRENCY_ALERTS))
        // Each logged line under the FirebaseAnalytics tag has its event prefix removed and is cut
        // at the first space. Only names starting with inbox are kept, so exactly one inbox click
        // is expected.
        assertEquals(listOf("inbox_click_currency_alerts"),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.removePrefix("event ").substringBefore(' ') }.filter { it.startsWith("inbox") })
    }

    @Test
    fun unreadMarksPagesReadAllAndDeleteFollowTheBackend() {
        backend.signIn()
        val id = notifications().add("u-1", "price-alerts", "BTC is above 50,000 USD", "Your price alert", "btc")
        val gateway = gateway()
        // Takes the first emission that carries a value and is no longer loading. The force flag
        // is passed through to setUnreadStatus.
        val status = { force: Boolean -> gateway.setUnreadStatus(force).filter { it.value != null && !it.isLoading }.blockingFirst().value }

        // Only the price alerts have an unseen row.
        assertEquals(UnreadStatus(seen = true, dismissed = false, pinned = true), status(true))
        // Syncing the price-alert kind marks its row read. Afterwards the dismissed flag is true
        // whether the status is forced or not.
        gateway.getNotifications(WalletKind.VALIDATOR).blockingAwait()
        assertEquals(UnreadStatus(seen = true, dismissed = true, pinned = true), status(false))
        assertEquals(UnreadStatus(seen = true, dismissed = true, pinned = true), status(true))

        @Suppress("UNCHECKED_CAST")
        val page = { gateway.getNotificationsPage(WalletKind.VALIDATOR, 1, 20).blockingGet() as PaginationEntity<NotificationItemEntity> }
        val row = page().items.single()
        // The price-alerts row comes back typed VALIDATOR and marked seen after the sync, and its
        // asset list holds the btc it was added with.
        assertEquals(listOf(id, "BTC is above 50,000 USD", "Your price alert", WalletKind.VALIDATOR, true, listOf("btc")),
            listOf(row.id, row.title, row.message, row.type, row.seen, row.metaData.getAssets()))
        gateway.getNotificationById(id).blockingGet()
        // After the call by id, the backend's page of that kind has a total of 0.
        assertEquals(0, page().total)
    }
}
