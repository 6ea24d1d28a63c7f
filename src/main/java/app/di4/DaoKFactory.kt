/*
 * Returns the dogeTransactionDao of the provided AppDatabase for the marker constructor (kind 0),
 * and a new CexPriceSource over the provided BalanceRepository for the single-argument constructor
 * (kind 1).
 */
package app.di4

import app.api3.BalanceRepository
import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.di2.ValidationUtils
import app.wallet.balance.CexPriceSource
import io.noone.androidwallet.data.database.AppDatabase

class DaoKFactory private constructor(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    constructor(provider: Provider<*>) : this(provider, 1)

    constructor(marker: ModuleMarker, provider: Provider<*>) : this(provider, 0)

    override fun get(): Any {
        // Each get() calls provider.get() again, so kind 1 creates a new CexPriceSource on every
        // call.
        when (this.kind) {
            0 -> {
                val dao =
                    (this.provider as Provider<*>).get() as AppDatabase
                return ValidationUtils.checkNonNullProvides(dao.dogeTransactionDao)
            }
            else -> {
                return CexPriceSource((this.provider as Provider<*>).get() as BalanceRepository)
            }
        }
    }
}
