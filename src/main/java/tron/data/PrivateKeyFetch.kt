/*
 * Returns the cached derived key when one is present. Otherwise it derives the key on the Default
 * dispatcher through initializeWallet, which also fills both gateway caches.
 */
package tron.data

import app.crypto4.DerivationKey as ExtendedKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPrivateKey(gateway: TronDataGateway): ExtendedKey {
    val cache = gateway.assetCache
    if (cache.isPresent) return cache.value!!
    // The address in the returned pair is dropped here, because initializeWallet has already
    // cached it.
    val (derived, _) = withContext(Dispatchers.Default) { initializeWallet(gateway) }
    return derived
}
