/*
 * Stores cachedFee plus balance on the wallet for the credential and address type.
 */
package app.litecoin.data

import address.AddressType
import java.math.BigInteger

suspend fun LtcDataGateway.updateLtcBalance(
    cachedFee: BigInteger,
    balance: BigInteger,
    addressType: AddressType
) {
    val legacyId = credentialDao.getIdCredential()
    // For example, 5 and 100 are stored as the base-10 string "105".
    val newBalance = cachedFee + balance
    walletDao.updateWalletFields(legacyId, newBalance.toString(10), addressType.value)
}
