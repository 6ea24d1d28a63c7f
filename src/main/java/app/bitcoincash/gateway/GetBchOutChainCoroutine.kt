package app.bitcoincash.gateway

import hdwallet.AddressChain
import hdwallet.Chain
import hdwallet.HdKeyFactory

suspend fun BitcoinCashDataGateway.getBchOutChain(): Chain {
    val profile = config.fetchAll().first()
    val seed = profile.seed.bytes
    // Same account as getBchInChain, with the RECEIVE branch giving the external chain.
    return HdKeyFactory(seed).derivePath("44'/145'/0'").deriveChain(AddressChain.RECEIVE)
}
