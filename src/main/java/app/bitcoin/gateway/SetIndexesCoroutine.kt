/*
 * Fetches the account id, then passes it, both indexes and the wallet type value to
 * updateTransactionFields.
 */
package app.bitcoin.gateway

import address.AddressType

suspend fun setIndexes(gateway: BitcoinDataGateway, firstIndex: Int, lastIndex: Int, wallet: AddressType){
    val accountId = gateway.balanceSource.getIdCredential()
    gateway.walletStore.updateTransactionFields(accountId, firstIndex, lastIndex, wallet.value)
}
