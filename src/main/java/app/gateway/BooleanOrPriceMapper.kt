/*
 * Rx mapper chosen by kind: kind 0 wraps a Boolean in BackupStatus, and any other kind reads a
 * list's first AssetPrice price.
 */
package app.gateway

import db.AssetPrice
import app.backup.BackupStatus
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

internal class BooleanOrPriceMapper(private val kind: Int) : Function<Any, Any> {

    /**
     * For kind 1, an empty list or a null price gives BigDecimal.ZERO.
     */
    override fun apply(t: Any): Any = when (kind) {
        0 -> BackupStatus(t as Boolean)
        else -> (t as List<*>).firstOrNull()?.let { it as AssetPrice }?.price ?: BigDecimal.ZERO
    }

    companion object {
        val getBooleanOrThrowInstance = BooleanOrPriceMapper(0)
        val mapPriceOrZeroInstance = BooleanOrPriceMapper(1)
    }
}
