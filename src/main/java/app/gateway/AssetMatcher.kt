/*
 * Mode 0 returns the first balance alert whose assets include the target id, and throws
 * NoSuchElementException when none does. Any other mode returns an Optional of the target, which
 * is empty when the target is longer than the LockOption's maxLength.
 */
package app.gateway

import common.Optional
import app.alerts2.BalanceAlert
import app.alerts2.LockOption
import io.reactivex.rxjava3.functions.Function

class AssetMatcher(
    val target: String,
    val mode: Int,
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (mode) {
        0 -> (value as List<BalanceAlert>).first { alert -> alert.assets.any { it.assetId == target } }
        else -> Optional(target.takeIf { it.length <= (value as LockOption).maxLength })
    }
}
