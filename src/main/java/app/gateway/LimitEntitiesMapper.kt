/*
 * Converts each stored spending-limit row to a GateDailyLimit domain object with the repository's
 * mapper, keeping list order. An empty list maps to an empty list.
 */
package app.gateway

import app.alerts2.Amount
import domain.GateDailyLimit
import db.SpendingLimit as LimitEntity
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

class LimitEntitiesMapper(val repository: GateLimitRepository) : Function<Any, Any> {
    override fun apply(limits: Any): Any = (limits as List<*>).map {
        repository.gateDailyLimitsMapper.toDomain(it as LimitEntity)
    }
}
