package mapper

import app.alerts2.Amount
import db.SpendingLimit
import domain.GateDailyLimit
import java.util.Locale

/**
 * Turns app.gateway.GateLimitRepository's stored daily-limit rows into GateDailyLimits and back
 * (app.gateway.ProviderFactory hands it in as its rate mapper, app.mapper.CoinRateMapper).
 */
class GateDailyLimitsMapper {
    // Limit types are looked up by their lower-case identifier.
    fun toDomain(entity: SpendingLimit): GateDailyLimit =
        GateDailyLimit(Amount.FeeType.byIdentifier[entity.type.lowercase(Locale.ENGLISH)]!!, entity.limitUsd)

    fun toData(limit: GateDailyLimit, period: Int): SpendingLimit =
        SpendingLimit(limit.type.name.lowercase(Locale.ENGLISH), period, limit.value)
}
