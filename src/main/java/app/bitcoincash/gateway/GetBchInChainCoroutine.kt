/*
 * Returns the change branch of the first credential's account node at 44'/145'/0'.
 */
package app.bitcoincash.gateway

import hdwallet.AddressChain
import hdwallet.Chain

suspend fun BitcoinCashDataGateway.getBchInChain(): Chain {
    val profile = credentialDao.getAllCredentials().first()
    val seed = profile.seed.bytes
    return Chain.fromSeed(seed, "44'/145'/0'").child(AddressChain.CHANGE)
}
