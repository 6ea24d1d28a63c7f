package wallet.addresses

/**
 * A screen whose graph of the addresses' screens App.componentManager keeps (AddressesWalletsFragment: its entry, the root
 * component and [AddressesWalletsComponent]); wallet.addresses.ProviderFactory kind 0 builds the addresses controller's injector from it.
 */
interface AssetsGateway
