/*
 * Passes the index and wallet type value to walletStore.deleteByHash, with no account lookup.
 */
package app.bitcoin.gateway

import address.AddressType

suspend fun updateWalletSorting(gateway: BitcoinDataGateway, index: Int, wallet: AddressType){
    gateway.walletStore.deleteByHash(index, wallet.value)
}
