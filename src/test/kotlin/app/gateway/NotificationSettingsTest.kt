package app.gateway

import io.noone.androidwallet.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The push settings through the root's store (NotificationSettingsStore): turning transaction pushes on is kept across
 * instances and emitted to its watchers; clearing (the logout's step) turns every push kind off.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @Test
    fun transactionPushesAreKeptAndClearedWithTheOthers() {
        val store = App.appComponent.notificationSettingsStoreProvider.get()
        val watched = io.reactivex.rxjava3.core.Observable.wrap(store.observeTransactionNotifications()).test()

        store.setTransactionNotificationsEnabled(true)
        store.setPurchaseNotificationsEnabled(true)
        assertEquals(listOf(false, true), watched.values())
        assertEquals(true, NotificationSettingsStore(App.appComponent.application).isTransactionNotificationsEnabled())

        store.clear().blockingAwait()
        assertEquals(listOf(false, true, false), watched.values())
        assertFalse(store.isPurchaseNotificationsEnabled())
    }
}
