/*
 * Holds a resources repository and a transaction repository, both private and fixed at
 * construction.
 */
package app.wallet.sync

import app.api3.TransactionRepository
import resources.ResourcesRepository

class CredentialBootstrap (
    private val resourcesRepository : ResourcesRepository,
    private val credentialGateway : TransactionRepository,
)
