/*
 * Fetches the "used_assets" entry from usedAssetsStore, passing true as the second argument.
 */
package app.gateway

internal suspend fun PriceAlertsDataGateway.usedAssetsLoader() = usedAssetsStore.fetch("used_assets", true)
