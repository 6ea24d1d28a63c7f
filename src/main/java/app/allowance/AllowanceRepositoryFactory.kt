package app.allowance

import app.allowance.data.AllowanceRepository
import app.wallet.sync.SyncManager
import dagger.internal.Factory
import javax.inject.Provider

/** The report graph's Dagger factory of the allowance repository over the wallets' data store; the module holds nothing. */
class AllowanceRepositoryFactory(
    module: AllowanceResponseMapper,
    val dataStore: Provider<SyncManager>,
    kind: Int,
) : Factory<AllowanceRepository> {
    override fun get(): AllowanceRepository = AllowanceRepository(dataStore.get())
}
