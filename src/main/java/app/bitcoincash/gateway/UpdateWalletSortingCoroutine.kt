/*
 * Stores the address type's value as the alias of the wallet with this id.
 */
package app.bitcoincash.gateway

import address.AddressType

class UpdateWalletSortingCoroutine(
    private val walletId: Int,
    private val gateway: BitcoinCashDataGateway,
    private val addressType: AddressType
) {
    suspend fun execute() {
        gateway.bchWalletDao.updateAlias(walletId, addressType.value)
    }
}
