package app.litecoin.data

import ltc.model.LtcAddressModel as AddressModel
import app.bitcoin.LtcWallet
import app.wallet2.deriveAddress

/**
 * Get change address for the current index, reusing the cached one when the index is unchanged.
 *
 * @param wallet Wallet providing the index
 * @return Change address
 */
suspend fun LtcDataGateway.getChangeAddress(wallet: LtcWallet): String {
    val cnt = addressCache.index
    // The cache is reused only while its index equals wallet.inIndex. Otherwise a new address is
    // derived and cached.
    if (cnt == wallet.inIndex) {
        return addressCache.address
    }
    val chain = getChain()
    val ind = wallet.inIndex
    val addr = deriveAddress(chain.key, wallet.addressType, ind)
    addressCache = AddressModel(addr, ind)
    return addr
}
