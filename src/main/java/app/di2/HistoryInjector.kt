package app.di2

import app.gateway.NotificationGateway
import app.inbox.InboxFragment
import app.inbox.InboxViewModel
import app.inbox3.InboxModelBuilder
import inbox.item.InboxItem
import io.noone.androidwallet.R
import notification.NotificationMapper
import notification.mapper.MetaDataMapperHolder
import notification.mapper.NotificationMapperHolder
import wallet.notifications.WalletNotificationsApi

/**
 * The inbox screen's component (app.inbox.ScreenFactory makes it for the tab to open first, InboxFragment keeps it in
 * the component manager): it builds the screen's model over the inbox's own notifications gateway.
 */
class HistoryInjector(private val root: AppComponent, module: tx.Pair, private val initialScreen: InboxItem) {
    fun attach(fragment: InboxFragment) {
        val gateway = NotificationGateway(root.retrofitProvider.get().create(WalletNotificationsApi::class.java), root.credentialGatewayProvider.get(),
            MetaDataMapperHolder(CryptoUtils(), NotificationMapperHolder(NotificationMapper(), CryptoUtils())))
        fragment.inboxPm = InboxViewModel(root.analyticsTracker, root.fiatCurrencyGatewayProvider.get(), gateway,
            InboxModelBuilder { fragment.resources.getStringArray(R.array.inbox_tab_names).toList() }, initialScreen)
    }
}
