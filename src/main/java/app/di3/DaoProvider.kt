package app.di3

import app.buy.Holder
import app.di2.ValidationUtils
import javax.inject.Provider as c_2
import javax.inject.Provider as a_2
import app.gateway.AppSettingsController
import app.wallet.mapper.DogeTransactionMapper
import injection.AppComponent
import io.noone.androidwallet.App
import io.noone.androidwallet.data.database.AppDatabase
import storage.ModuleMarker
import app.database.dao.TransactionTypeDao

class DaoProvider : c_2<Any> {
    // Selects which binding this shared factory provides.
    private val kind: Int
    private val dependency: Any

    // Kind 0 takes the Doge module, kind 2 the app component.
    constructor(dependency: Any, kind: Int) {
        // The kind is taken as given; any value other than 0 or 1 reaches the app component
        // branch, which needs dependency to be an AppComponent.
        this.kind = kind
        this.dependency = dependency
    }

    constructor(module: ModuleMarker, appDatabaseProvider: a_2<*>) {
        kind = 1
        dependency = appDatabaseProvider
    }

    override fun get(): Any {
        when (kind) {
            0 -> return DogeTransactionMapper
            1 -> {
                val database = (dependency as a_2<*>).get() as AppDatabase
                // The DAO is handed to ValidationUtils.checkNonNullProvides before being returned, so that call runs on every
                // resolution.
                return database.evmTransactionDao.also {
                    ValidationUtils.checkNonNullProvides(it)
                }
            }
            else -> {
                // The application context module must hold the App in value, or these casts throw.
                val app = ((dependency as AppComponent).applicationContextModule as Holder).value as App
                return AppSettingsController(app)
            }
        }
    }
}
