package app.backup

import kotlin.properties.Delegates
import app.backup.di.deps.BackupFeatureDeps

object BackupFeatureHolder {

    /**
     * The delegate supplies the getter and setter for deps.
     */
    var deps: BackupFeatureDeps by Delegates.notNull()

    /** What the backup screens take from the app (set by App at its start). */
    val backupComponent: BackupFeatureDeps get() = deps
}
