package buy.di

import app.analytics.CallbackAdapter
import io.noone.buy.di.deps.BuyFeatureDeps

/**
 * Holds the feature's dependencies; deps is read through the delegate.
 */
internal object BuyFeatureDepsHolder {
    private val depsDelegate = CallbackAdapter<BuyFeatureDeps>()
    val deps by depsDelegate
}
