/*
 * Reads the energy price map from the proxy API and returns its first value, parsed as an integer.
 */
package tron.data

import java.math.BigInteger

suspend fun fetchEnergyPrice(gateway: TronDataGateway): BigInteger {
    val response = gateway.proxyApi.getEnergyPrices()
    val pricesJson = gateway.parseMap(response.prices)
    // Throws if the map is empty or its first value is not a numeric string.
    return BigInteger(pricesJson.values.first() as String)
}
