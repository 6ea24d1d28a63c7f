/*
 * Groups a SyncManager and a DailyLimitsHolder in one object with read-only public properties.
 */
package app.ui.send2

import app.sync.SyncManager
import app.sendlimit.DailyLimitsHolder

class SendLimitDependencies(
    val syncManager: SyncManager,
    val checkSendDailyLimitUseCase: DailyLimitsHolder
) {
}
