/*
 * Serializable entry used in the Details.frozenListV2 list.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as null.
 */
@Serializable
data class FrozenItem(
    val amount: Long? = null,
    val delegateTo: String? = null,
    val freezeExpire: Int? = null,
    val type: String? = null
)
