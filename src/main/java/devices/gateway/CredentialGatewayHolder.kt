/*
 * Wraps one TransactionRepository, exposed under the name credentialGateway.
 */
package devices.gateway

import credentials.domain.TransactionRepository

class CredentialGatewayHolder(
    val credentialGateway: TransactionRepository,
)
