/*
 * Dagger factory in which kind picks what get builds from the provider's value: kind 0 wraps a
 * SyncManager in SyncRepository, 1 reads the preset DAO off an AppDatabase, 2 builds
 * ReceiveAnalytics, and any other kind builds DataStoreDependencies.
 */
package app.wallet.mapping

import app.analytics.ReceiveAnalytics
import app.domain.interactors.DataStoreDependencies
import app.domain.interactors.PriceAlertAnalyticsTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import datastore.DataStoreGateway
import app.di8.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import javax.inject.Provider
import sync.SyncManager

class ProviderFactory<T : Any>(private val provider: Provider<T>, private val kind: Int) :
    Factory<Any> {

    /**
     * The module argument is not kept; this constructor always selects kind 1, the DAO branch.
     */
    constructor(module: ModuleMarker, provider: Provider<T>) : this(provider, 1)

    override fun get(): Any {
        return when (kind) {
            0 -> SyncRepository(provider.get() as SyncManager)

            // checkNotNullFromProvides throws when the DAO is null, so this branch never returns
            // null.
            1 -> Preconditions.checkNotNullFromProvides((provider.get() as AppDatabase).cryptoOperationPresetDao)

            2 -> ReceiveAnalytics(provider.get() as PriceAlertAnalyticsTracker)

            else -> DataStoreDependencies(provider.get() as DataStoreGateway)
        }
    }
}
