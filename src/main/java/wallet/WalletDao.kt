package wallet

/** WalletDao under the name this package's importers use (app.transaction3.WalletDao, the EVM store that app.service.provider.ServiceProviders hands dapp.settings.DappRepository). */
typealias WalletDao = app.transaction3.WalletDao
