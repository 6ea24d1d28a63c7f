/*
 * Ignores its Unit input and always returns the flag and asset it was built with, as a pair.
 */
package app.assets.rx

import app.asset4.Asset
import functions.Function

class ConstantPairMapper(
    val asset: Asset,
    val pair: Boolean
) : Function<Unit, Pair<Boolean, Asset>> {
    override fun apply(
        t: Unit
    ): Pair<Boolean, Asset> {
        val pair1 = pair
        val asset1 = asset
        return pair1 to asset1
    }
}
