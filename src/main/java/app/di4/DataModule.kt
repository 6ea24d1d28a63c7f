package app.di4

/** ProviderModule under the name app.provider2.DataStoreGatewayProvider takes it by. */
typealias DataModule = ProviderModule
