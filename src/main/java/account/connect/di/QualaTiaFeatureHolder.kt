package account.connect.di

import kotlin.properties.Delegates
import io.noone.account_connect.di.deps.QualaTiaFeatureDeps

/**
 * Holds the dependencies of the account connect feature.
 */
object QualaTiaFeatureHolder {
    /**
     * The value is served by the delegate (a not-null holder), so it must be set before it is read.
     */
    var deps: QualaTiaFeatureDeps by Delegates.notNull()
}
