/*
 * Supplies the first user id from the transaction repository, or an empty string if it returns
 * none.
 */
package app.wallet.sync

import app.api3.TransactionRepository
import app.credentials.CredentialAddressSource

class CredentialAddressProvider(
    val credentialGateway: TransactionRepository
) : CredentialAddressSource {

    override fun invoke(): String =
        credentialGateway.getUserIds().firstOrNull().orEmpty()
}
