package app.gateway

import domain.GateDailyLimit
import entity.LimitEntity
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

class LimitEntitiesMapper(val repository: GateLimitRepository) : Function<Any, Any> {
    override fun apply(limits: Any): Any = (limits as List<*>).map {
        val entity = it as LimitEntity
        // Limit types are looked up by their lower-case identifier.
        val type = GateDailyLimit.Type.byIdentifier[entity.identifier.lowercase(Locale.ENGLISH)]!!
        GateDailyLimit(type, entity.amount)
    }
}
