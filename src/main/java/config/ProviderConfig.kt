package config

/**
 * A Dagger module of the first commit: app.service.provider.ServiceProviders hands it to the dapp storage and dapp
 * repository factories, which do not keep it; it holds nothing.
 */
class ProviderConfig
