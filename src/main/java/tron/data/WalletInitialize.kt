/*
 * Derives the wallet key from the first stored credential's seed along path 44'/195'/0'/0/0. It
 * then turns the key's uncompressed public key into a Tron address and caches both values on the
 * gateway.
 */
package tron.data

import addresses.TronAddress
import app.crypto4.DerivationKey as ExtendedKey
import hdwallet.HdKeyFactory
import util.Optional

suspend fun initializeWallet(gateway: TronDataGateway): Pair<ExtendedKey, String> {
    // first() throws when no credential is stored.
    val seed = gateway.credentialDao.getAllCredentials().first().seed.bytes
    // BIP44 path for coin type 195
    val derived = HdKeyFactory(seed).derive("44'/195'/0'/0/0")
    val address = TronAddress(derived.uncompressedPublicKey()).toString()

    // Both caches are set before returning, so later fetchPrivateKey calls skip derivation.
    gateway.addressCache = Optional(address)
    gateway.assetCache = Optional(derived)
    return derived to address
}
