/*
 * Passes start, end and the address type's value to walletDao.updateStatus for the credential id.
 */
package app.litecoin.data

import address.AddressType

suspend fun LtcDataGateway.setIndexes(
    start: Int,
    end: Int,
    addressType: AddressType
) {
    val legacyId = credentialDao.getIdCredential()
    walletDao.updateStatus(legacyId, start, end, addressType.value)
}
