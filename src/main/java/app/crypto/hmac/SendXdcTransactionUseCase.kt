/*
 * Groups the dependencies the SendXdc step classes share; the steps shown only use
 * renleLixGateway.
 */
package app.crypto.hmac

import app.exchange4.SendState
import app.wallet.balance.ReceiveAddressUseCase
import app.renlelix.RenleLixGateway

class SendXdcTransactionUseCase(
    val renleLixGateway: RenleLixGateway,
    val sendRepository: SendState,
    val getReceiveAddressUseCase: ReceiveAddressUseCase
)
