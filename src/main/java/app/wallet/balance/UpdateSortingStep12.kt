/*
 * Sends a sort position through the Ripple gateway's wallet sorting update.
 */
package app.wallet.balance

suspend fun updateSortingStep12(useCase: GetAddressesUseCase, position: Int) {
    useCase.rippleGateway.updateWalletSorting(position)
}
