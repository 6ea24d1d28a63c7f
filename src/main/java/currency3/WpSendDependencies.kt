/*
 * Pairs the LocalStore that SendTransactionBuilder reads unspent outputs from with a send state.
 */
package currency3

import app.api3.LocalStore
import app.exchange4.SendState

class WpSendDependencies(
    val wpBitcoinGateway: LocalStore,
    val sendRepository: SendState,
)
