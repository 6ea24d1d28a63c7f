package mappers

import io.reactivex.rxjava3.functions.Function
import swap.ConfigHolder

/**
 * Maps a combined config for its consumer; [kind] picks the mapping.
 * Kind 15 (app.exchange.ui.SendViewModel, [target] the form's ConfigHolder): the holder the paired parts belong to, so
 * equal configs in a row are dropped by the distinct step after it.
 */
class ConfigMapper(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any =
        when (kind) {
            15 -> {
                value as Pair<*, *>
                target as ConfigHolder
            }
            else -> throw IllegalArgumentException("ConfigMapper: unknown kind $kind")
        }
}
