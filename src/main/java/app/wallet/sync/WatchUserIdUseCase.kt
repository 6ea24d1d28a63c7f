/*
 * Only holds the transaction repository whose credentials UserIdSource observes.
 */
package app.wallet.sync

import app.api3.TransactionRepository

class WatchUserIdUseCase(
    val credentialGateway: TransactionRepository
)
