package app.backup

import app.analytics.CallbackAdapter
import app.backup.di.deps.BackupFeatureDeps

object BackupFeatureHolder {

    /**
     * The delegate supplies the getter and setter for deps.
     */
    var deps: BackupFeatureDeps by CallbackAdapter()
}
