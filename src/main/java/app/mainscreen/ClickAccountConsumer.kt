/*
 * Handles a home-screen account click by logging an analytics event, then sending the account
 * screen through the presenter's navigation command.
 */
package app.mainscreen

import app.alerts2.DefaultAnalyticEvent
import app.event.UiEvent as Screen
import io.reactivex.rxjava3.functions.Consumer

class ClickAccountConsumer<T>(private val mainPm: MainPresenter) : Consumer<Unit> {
    override fun accept(t: Unit) {
        mainPm.analyticsHelper.analytics.trackEvent(DefaultAnalyticEvent("home_click_account"))
        mainPm.sendCommand(mainPm.navigationCommand, Screen.Account)
    }
}
