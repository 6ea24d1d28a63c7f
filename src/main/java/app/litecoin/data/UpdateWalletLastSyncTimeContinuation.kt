/*
 * Records a last sync time for an address type on the credential's wallet.
 */
package app.litecoin.data

import address.AddressType

suspend fun LtcDataGateway.updateWalletLastSyncTime(
    addressType: AddressType?,
    lastSyncTime: Long
) {
    // A null address type throws IllegalArgumentException before any database call.
    requireNotNull(addressType)
    val legacyId = credentialDao.getIdCredential()
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Unit> { walletDao.updateDate(legacyId, lastSyncTime, it, addressType.value) }
}
