/*
 * Sends a sort position and the wallet's chain id to the EVM gateway.
 */
package app.wallet.balance

import app.transaction3.EvmWallet

suspend fun updateSortingStep2(useCase: GetAddressesUseCase, position: Int, sortingValue: EvmWallet) {
    useCase.evmGateway.updateSorting(position, sortingValue.chainId)
}
