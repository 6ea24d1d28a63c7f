/*
 * Wraps a transaction repository under the name credentialGateway and holds nothing else.
 */
package app.wallet.sync

import app.api3.TransactionRepository

class CredentialHolder(val credentialGateway: TransactionRepository)
