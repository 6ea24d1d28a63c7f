/*
 * Passes the order straight to walletStore.updateSorting, with no credential id.
 */
package renlelix.gateway

internal suspend fun RenleLixDataGateway.updateSortingOrder(order: Int) {
    walletStore.updateSorting(order)
}
