/*
 * Holds the feature's deps; reading deps before it is assigned throws IllegalStateException.
 */
package buy.di

import kotlin.properties.Delegates
import io.noone.buy.di.deps.BuyFeatureDeps

internal object BuyFeatureDepsHolder {
    private val depsDelegate = Delegates.notNull<BuyFeatureDeps>()
    var deps by depsDelegate
}
