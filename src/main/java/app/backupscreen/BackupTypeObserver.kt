/*
 * Turns a tap into a navigation event chosen by the model's current step. The first, second and
 * fourth steps select a backup target, while the third goes back. A step beyond the fourth throws
 * NoWhenBranchMatchedException.
 */
package app.backupscreen

import app.event.UiEvent
import models.BackupTarget as BackupMode
import io.reactivex.rxjava3.functions.Consumer

class BackupTypeObserver(
    private val backupPm: BackupViewModel2
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Branches follow the declaration order of the step enum
        when (backupPm.step.ordinal) {
            0 -> return backupPm.events.accept(UiEvent.BackupSelected(BackupMode.BACKUP_MAIN))
            1 -> return backupPm.events.accept(UiEvent.BackupSelected(BackupMode.BACKUP))
            2 -> return backupPm.events.accept(UiEvent.Back)
            3 -> return backupPm.events.accept(UiEvent.BackupSelected(BackupMode.AFTER_CREATING))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
