package app.mappers

import app.asset4.Asset
import io.reactivex.rxjava3.functions.Function

/** [kind] 2: the asset picked in the asset selector (app.garralin) gives its id, which the asset screen shows next. */
class GarraLinMapper(private val owner: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        2 -> if (value is Asset) value.id else value as String
        else -> throw NoWhenBranchMatchedException()
    }
}
