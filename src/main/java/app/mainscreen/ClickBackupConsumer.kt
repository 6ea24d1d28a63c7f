/*
 * Handles a home-screen backup click by logging an analytics event, then sending a navigation
 * command that opens backup selection with BACKUP_MAIN as its target.
 */
package app.mainscreen

import app.alerts2.DefaultAnalyticEvent
import models.BackupTarget as BackupType
import app.event.UiEvent as Screen
import io.reactivex.rxjava3.functions.Consumer

class ClickBackupConsumer<T>(private val mainPm: MainPresenter) : Consumer<Unit> {
    override fun accept(t: Unit) {
        mainPm.analyticsHelper.analytics.trackEvent(DefaultAnalyticEvent("home_click_backup"))
        mainPm.sendCommand(
            mainPm.navigationCommand,
            Screen.BackupSelected(
                target = BackupType.BACKUP_MAIN
            )
        )
    }
}
