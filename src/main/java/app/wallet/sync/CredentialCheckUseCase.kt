/*
 * Only holds a transaction repository as credentialGateway, with no members of its own.
 */
package app.wallet.sync

import app.api3.TransactionRepository

class CredentialCheckUseCase(
    val credentialGateway: TransactionRepository
)
