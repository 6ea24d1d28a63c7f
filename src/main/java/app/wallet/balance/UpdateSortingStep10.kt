/*
 * Sends a sort position to the Solana gateway, passing null as the second argument.
 */
package app.wallet.balance

suspend fun updateSortingStep10(useCase: GetAddressesUseCase, position: Int) {
    useCase.solanaGateway.updateSorting(position, null)
}
