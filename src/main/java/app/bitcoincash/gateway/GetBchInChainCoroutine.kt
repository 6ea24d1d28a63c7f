package app.bitcoincash.gateway

import hdwallet.AddressChain
import hdwallet.Chain
import hdwallet.HdKeyFactory

suspend fun BitcoinCashDataGateway.getBchInChain(): Chain {
    val profile = config.fetchAll().first()
    val seed = profile.seed.bytes
    // Account path 44'/145'/0'; the CHANGE branch gives the internal chain.
    return HdKeyFactory(seed).derivePath("44'/145'/0'").deriveChain(AddressChain.CHANGE)
}
