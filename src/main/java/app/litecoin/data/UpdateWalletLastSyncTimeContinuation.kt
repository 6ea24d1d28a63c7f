package app.litecoin.data

import address.AddressType

suspend fun LtcDataGateway.updateWalletLastSyncTime(
    addressType: AddressType?,
    lastSyncTime: Long
) {
    // Throws IllegalArgumentException when addressType is null, before the store is read.
    requireNotNull(addressType)
    val legacyId = walletStore.getLegacyId()
    addressCache.updateDate(legacyId, lastSyncTime, addressType.value)
}
