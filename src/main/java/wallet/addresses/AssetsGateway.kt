package wallet.addresses

/**
 * A screen whose graph of the addresses' screens App.componentManager keeps (its entry: the root component and
 * [app.di2.ComponentFactory]); wallet.addresses.ProviderFactory kind 0 builds the addresses controller's injector from it.
 */
interface AssetsGateway
