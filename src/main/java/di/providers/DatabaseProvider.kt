/*
 * A factory whose get() picks its result by i: a new CurrencyCache for 0, the database's dao for
 * 1, and a new DatabaseHelper for any other value.
 */
package di.providers

import app.di2.ValidationUtils
import app.domain.interactors.CurrencyCache
import javax.inject.Provider
import app.factory.Factory
import io.noone.androidwallet.data.database.AppDatabase
import modules.DatabaseModule
import storage.DatabaseHelper

class DatabaseProvider(
    val source: Any,
    val i: Int,
) : Factory {

    /**
     * Fixes the case at 1, so an instance made through this constructor returns the dao on every
     * call.
     */
    constructor(module: DatabaseModule, source: Provider<*>) : this(source, 1)

    override fun get(): Any =
        when (i) {
            0 -> CurrencyCache()
            1 -> {
                // The provider is asked for the database on each call; a result that is not an
                // AppDatabase fails the cast with ClassCastException.
                val instance = (source as Provider<*>).get()
                instance as AppDatabase
                val dao = instance.dao()
                ValidationUtils.checkNonNullProvides(dao)
                dao
            }
            else -> DatabaseHelper()
        }
}
