/*
 * Holds one TransactionRepository as the read-only credentialGateway property.
 */
package app.credentials

import app.api3.TransactionRepository

class CredentialGatewayHolder(val credentialGateway: TransactionRepository)
