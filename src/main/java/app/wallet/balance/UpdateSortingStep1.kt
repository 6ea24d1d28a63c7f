/*
 * Sends a sort position and the wallet's address type to the Bitcoin gateway.
 */
package app.wallet.balance

import wallet.bitcoin2.BtcWallet

suspend fun updateSortingStep1(useCase: GetAddressesUseCase, position: Int, sortingKey: BtcWallet) {
    useCase.bitcoinModernGateway.updateSorting(position, sortingKey.addressType)
}
