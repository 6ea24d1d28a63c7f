/*
 * Sends a sort position and the wallet's address type to the Bitcoin Cash gateway.
 */
package app.wallet.balance

import app.bch.BchWallet

suspend fun updateSortingStep3(useCase: GetAddressesUseCase, position: Int, sortingInfo: BchWallet) {
    useCase.bitcoinCashGateway.updateSorting(position, sortingInfo.addressType)
}
