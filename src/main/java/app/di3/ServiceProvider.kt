/*
 * Serves three unrelated bindings through one Provider class, and the constructor used fixes kind:
 * kind 0 yields a DogeAddressTransactionMapper, kind 1 creates an AlertsApi from a Retrofit
 * instance, and kind 2 builds a WalletSynchronizer from a SyncDataSource and a SyncStateStore. The
 * stored provider and dependency mean different things for each kind, so get() casts them to
 * match.
 */
package app.di3

import javax.inject.Provider as c_2
import javax.inject.Provider as a_2
import alerts.AlertsApi
import app.wallet.mapper.DogeAddressTransactionMapper
import app.wallet.mapper.TxInputMapper
import app.wallet.mapper.TxOutputMapper
import app.wallet.sync.WalletSynchronizer
import injection.ApiModule
import modules.DogeModule
import retrofit2.Retrofit
import syncdata.SyncDataSource
import syncstate.SyncStateStore

class ServiceProvider : c_2<Any> {
    // Selects which binding this shared factory provides.
    private val kind: Int
    private val provider: a_2<*>
    private val dependency: Any

    constructor(apiModule: ApiModule, retrofitProvider: a_2<*>) {
        kind = 1
        dependency = apiModule
        provider = retrofitProvider
    }

    /**
     * No module is taken for this kind; provider holds the data source and dependency holds the
     * state store.
     */
    constructor(dataSourceProvider: a_2<*>, stateStoreProvider: javax.inject.Provider<*>) {
        kind = 2
        provider = dataSourceProvider
        dependency = stateStoreProvider
    }

    constructor(module: DogeModule, outputMapperProvider: a_2<*>, inputMapperProvider: c_2<*>) {
        kind = 0
        provider = outputMapperProvider
        dependency = inputMapperProvider
    }

    /**
     * The casts are unchecked, so a constructor wired with providers of other types fails only
     * when get() runs, with a ClassCastException.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                // Both mappers are resolved, but the result is built without them.
                val transactionOutputMapper = provider.get() as TxOutputMapper
                val transactionInputMapper = (dependency as c_2<*>).get() as TxInputMapper
                return DogeAddressTransactionMapper()
            }
            1 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(AlertsApi::class.java)
            }
            else -> {
                val dataSource = provider.get() as SyncDataSource
                val stateStore = (dependency as javax.inject.Provider<*>).get() as SyncStateStore
                return WalletSynchronizer(dataSource, stateStore)
            }
        }
    }
}
