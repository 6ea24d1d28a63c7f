/*
 * Maps a BackupStatus to its value field, typed as Any, wherever the app's Function type is
 * expected.
 */
package app.settings.security

import app.backup.BackupStatus
import app.functions.Function

object ResultPayloadMapper : Function<BackupStatus, Any> {
    /**
     * Returns value unchanged.
     */
    override fun apply(backupStatus: BackupStatus): Any {
        return backupStatus.value
    }
}
