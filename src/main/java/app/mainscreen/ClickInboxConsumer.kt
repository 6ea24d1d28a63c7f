/*
 * Handles a home-screen inbox click by logging an analytics event, then navigating to the inbox's
 * NOTIFICATIONS operation.
 */
package app.mainscreen

import app.alerts2.DefaultAnalyticEvent
import inbox.Operation as InboxTab
import app.event.UiEvent as Screen
import navigation.TransactionType as NavigationType
import io.reactivex.rxjava3.functions.Consumer

class ClickInboxConsumer<T>(private val mainPm: MainPresenter) : Consumer<Unit> {
    override fun accept(t: Unit) {
        mainPm.analyticsHelper.analytics.trackEvent(DefaultAnalyticEvent("home_click_inbox"))
        // The transaction type is REPLACE, and false is passed as the event's third argument.
        mainPm.sendCommand(
            mainPm.navigationCommand,
            Screen.FmTransactionSelected(
                InboxTab.NOTIFICATIONS,
                NavigationType.REPLACE,
                false
            )
        )
    }
}
