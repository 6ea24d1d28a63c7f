package dapp

/** DappRepository under the name app.service.provider.ProviderFactory imports (dapp.settings.DappRepository). */
typealias DappRepository = dapp.settings.DappRepository
