package app.wallet.sync

import javax.inject.Provider

/**
 * The statistics graph's name (app.di2.PipelineModule, id 0) for [SyncDependencyProvider]'s chart sources: the
 * backend's balance changes, the texts and the fiat currencies.
 */
class ProfileUseCaseFactory(balanceChanges: Provider<*>, resources: Provider<*>, fiatCurrencies: Provider<*>, id: Int) :
    SyncDependencyProvider(balanceChanges, resources, fiatCurrencies, id)
