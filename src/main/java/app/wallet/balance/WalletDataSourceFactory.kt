package app.wallet.balance

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger's factory of [WalletDataSource] as the first commit's providers hold it
 * (app.wallet.litecoin.ScreenModelProvider, app.wallet.sync.ProviderFactory): get() hands out the
 * data source that [source] provides, the root component's one, which the chains' syncs share.
 */
class WalletDataSourceFactory(private val source: Provider<WalletDataSource>) : Factory<WalletDataSource> {
    override fun get(): WalletDataSource = source.get()
}
