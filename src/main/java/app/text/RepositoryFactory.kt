/*
 * Works as one of three merged providers that read a single source provider. Case 0 wraps a
 * DataStoreGateway in a PreferencesProvider, case 1 returns the database's dao, and the default
 * builds a SearchResultMapper from resources.
 */
package app.text

import dagger.internal.Preconditions
import app.gateway.DataStoreGateway
import dialogs.SearchResultMapper
import io.noone.androidwallet.data.database.AppDatabase
import binaryfield.ModuleMarker
import resources.ResourcesRepository

class RepositoryFactory(private val source: javax.inject.Provider<*>, private val caseIndex: Int) :
    javax.inject.Provider<Any?> {
    /**
     * Takes no value from the marker and always selects case 1, the dao branch.
     */
    constructor(marker: ModuleMarker, source: javax.inject.Provider<*>)  : this(source, 1)
        override fun get(): Any? {
        when (caseIndex) {
            0 -> {
                val gateway = source.get() as DataStoreGateway
                return PreferencesProvider(gateway)
            }
            1 -> {
                val database = source.get() as AppDatabase
                val dao = database.dao()
                // Throws if dao() returned null, so case 1 never returns null.
                Preconditions.checkNotNullFromProvides(dao)
                // The same dao object passed to the check is returned.
                return dao
            }
            else -> {
                val resourcesRepository = source.get() as ResourcesRepository
                return SearchResultMapper(resourcesRepository)
            }
        }
    }
}
