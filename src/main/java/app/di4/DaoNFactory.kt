/*
 * Returns the evmInternalTransactionDao of the provided AppDatabase for the marker constructor
 * (kind 0), and a new AssetMapperHolder over the provided AppStorage for the single-argument
 * constructor (kind 1).
 */
package app.di4

import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.di2.ValidationUtils
import app.exchange.mapping.AssetMapperHolder
import app.storage.AppStorage
import io.noone.androidwallet.data.database.AppDatabase

class DaoNFactory private constructor(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    constructor(provider: Provider<*>) : this(provider, 1)

    constructor(marker: ModuleMarker, provider: Provider<*>) : this(provider, 0)

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                // The database is fetched and the DAO read in one expression, and a provider value
                // that is not an AppDatabase throws ClassCastException here.
                return ValidationUtils.checkNonNullProvides(
                    ((this.provider as Provider<*>).get() as AppDatabase).evmInternalTransactionDao
                )
            }
            else -> {
                return AssetMapperHolder((this.provider as Provider<*>).get() as AppStorage)
            }
        }
    }
}
