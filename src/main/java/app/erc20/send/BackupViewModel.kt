package app.erc20.send

import app.backup.BackupStatus
import com.jakewharton.rxrelay3.BehaviorRelay

/** The backup step's model: its stored backup preference (app.erc20.send.MultiFunctionAdapter kind 13 marks it done). */
class BackupViewModel {
    /** Whether the wallet is backed up; false until the backup step reports it done. */
    val preferencesRelay: BehaviorRelay<BackupStatus> = BehaviorRelay.createDefault(BackupStatus(false))
}
