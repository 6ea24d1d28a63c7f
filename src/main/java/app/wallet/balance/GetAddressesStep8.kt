package app.wallet.balance

import app.mapping2.AddressListSource

private suspend fun GetAddressesUseCase.getAddressesStep8(): AddressListSource {
    // Tron uses a single address, wrapped as a one-item source.
    val address: String = tronGateway.getAddress()
    return AddressListSource(address)
}
