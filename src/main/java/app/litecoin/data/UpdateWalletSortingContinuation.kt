/*
 * Passes sorting and the address type's value to walletDao.deleteByHash, and a null type throws.
 */
package app.litecoin.data

import address.AddressType

suspend fun LtcDataGateway.updateWalletSorting(
    addressType: AddressType?,
    sorting: Int
) {
    requireNotNull(addressType)
    walletDao.deleteByHash(sorting, addressType.value)
}
