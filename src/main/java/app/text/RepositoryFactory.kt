package app.text

import Ed.N_2
import app.gateway.DataStoreGateway
import dialogs.SearchResultMapper
import io.noone.androidwallet.data.database.AppDatabase
import binaryfield.ModuleMarker
import resources.ResourcesRepository

class RepositoryFactory(private val source: javax.inject.Provider<*>, private val caseIndex: Int) :
    javax.inject.Provider {
    /**
     * This constructor always selects case 1, the database branch.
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
                N_2.c(dao)
                // The same dao object passed to N_2.c is returned.
                return dao
            }
            else -> {
                val resourcesRepository = source.get() as ResourcesRepository
                return SearchResultMapper(resourcesRepository)
            }
        }
    }
}
