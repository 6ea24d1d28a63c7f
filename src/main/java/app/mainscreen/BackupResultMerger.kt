/*
 * Merges two backup results into one for use as an RxJava BiFunction.
 */
package app.mainscreen

import app.backup.BackupStatus
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep

object BackupResultMerger : BiFunctionStep<BackupStatus, BackupStatus, BackupStatus> {
    override fun apply(googleBackupResult: BackupStatus, mnemonicBackupResult: BackupStatus):
            BackupStatus {
        // Logical OR, so the result is false only when both inputs are false; true and false gives
        // true.
        return BackupStatus(
            googleBackupResult.value || mnemonicBackupResult.value
        )
    }

}
