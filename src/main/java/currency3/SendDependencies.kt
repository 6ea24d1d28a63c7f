/*
 * Holds two Bitcoin gateways, a send state and a data-store gateway as read-only references passed
 * together as one constructor argument.
 */
package currency3

import app.exchange4.SendState
import datastore.DataStoreGateway
import gateway.BitcoinGateway
import app.bitcoin.BitcoinGateway2

class SendDependencies(
    val bitcoinGateway: BitcoinGateway,
    val sendRepository: SendState,
    val dataStoreGateway: DataStoreGateway,
    val bitcoinModernGateway: BitcoinGateway2,
)
