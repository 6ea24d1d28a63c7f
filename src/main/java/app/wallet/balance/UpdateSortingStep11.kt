/*
 * Sends a sort position to the TON gateway, passing null as the second argument.
 */
package app.wallet.balance

suspend fun updateSortingStep11(useCase: GetAddressesUseCase, position: Int) {
    useCase.tonGateway.updateSorting(position, null)
}
