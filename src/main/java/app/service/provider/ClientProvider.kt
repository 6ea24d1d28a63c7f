package app.service.provider

/** The wallet DAO provider that ServiceProviders hands ProviderFactory's index 0, under the name ProviderFactory casts to. */
typealias ClientProvider = ServiceProviders.WalletDaoProvider
