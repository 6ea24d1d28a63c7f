/*
 * Holds a signer repository under the name systemGateway.
 */
package app.wallet.sync

import app.api3.SignerRepository

class SystemGatewayHolder(val systemGateway: SignerRepository) {
}
