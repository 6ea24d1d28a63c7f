/*
 * Fetches the account id and passes it with the timestamp and wallet type value to
 * updateTimestamp.
 */
package app.bitcoin.gateway

import address.AddressType

suspend fun updateWalletLastSyncTime(gateway: BitcoinDataGateway, timestamp: Long, walletData: AddressType){
    val accountId = gateway.balanceSource.getIdCredential()
    val type = walletData.value
    gateway.walletStore.updateTimestamp(accountId, timestamp, type)
}
