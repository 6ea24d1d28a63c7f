package app.backup

import app.analytics.CallbackAdapter
import app.backup.di.deps.BackupFeatureDeps

object BackupFeatureHolder {

    /**
     * The delegate supplies the getter and setter for deps.
     */
    var deps: BackupFeatureDeps by CallbackAdapter()

    /** What the backup screens take from the app (set by App at its start). */
    val backupComponent: BackupFeatureDeps get() = deps
}
