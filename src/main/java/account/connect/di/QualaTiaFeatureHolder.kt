package account.connect.di

import app.analytics.CallbackAdapter
import io.noone.account_connect.di.deps.QualaTiaFeatureDeps

/**
 * Holds the dependencies of the account connect feature.
 */
object QualaTiaFeatureHolder {
    /**
     * The value is served by the delegate, so what it holds depends on CallbackAdapter.
     */
    val deps: QualaTiaFeatureDeps by CallbackAdapter<QualaTiaFeatureDeps>()
}
