/*
 * Returns the coinUsdRateDao of the provided AppDatabase when built through the marker constructor
 * (kind 0), or a new FiatCurrencyHolder around the provided FiatCurrencyGateway when built with
 * only a provider (kind 1).
 */
package app.di4

import app.currency.FiatCurrencyGateway
import app.currency.holders.FiatCurrencyHolder
import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.di2.ValidationUtils
import io.noone.androidwallet.data.database.AppDatabase

/**
 * The primary constructor is private, so kind can only be 0 or 1, and the else branch serves only
 * kind 1.
 */
class DaoGFactory private constructor(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    constructor(provider: Provider<*>) : this(provider, 1)

    constructor(marker: ModuleMarker, provider: Provider<*>) : this(provider, 0)

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val dao =
                    (this.provider as Provider<*>).get() as AppDatabase
                return ValidationUtils.checkNonNullProvides(dao.coinUsdRateDao)
            }
            else -> {
                val gateway =
                    (this.provider as Provider<*>).get() as FiatCurrencyGateway
                return FiatCurrencyHolder(gateway)
            }
        }
    }
}
