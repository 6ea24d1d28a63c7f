/*
 * Returns the dogeTransactionDao of the provided AppDatabase for the marker constructor (kind 0),
 * and a new DataStoreGateway over the provided SharedPreferences for the single-argument
 * constructor (kind 1).
 */
package app.di4

import android.content.SharedPreferences
import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.di2.ValidationUtils
import app.gateway.DataStoreGateway
import io.noone.androidwallet.data.database.AppDatabase

class DaoLPrefsFactory private constructor(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    constructor(provider: Provider<*>) : this(provider, 1)

    constructor(marker: ModuleMarker, provider: Provider<*>) : this(provider, 0)

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val dao =
                    (this.provider as Provider<*>).get() as AppDatabase
                return ValidationUtils.checkNonNullProvides(dao.dogeTransactionDao)
            }
            else -> {
                // The provider must yield SharedPreferences, or this cast throws
                // ClassCastException, and a new gateway is built on each call.
                return DataStoreGateway((provider as Provider<*>).get() as SharedPreferences)
            }
        }
    }
}
