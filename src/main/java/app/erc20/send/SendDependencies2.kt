/*
 * Injectable holder pairing the send state with the EVM gateway that SendEthereumCoroutine uses to
 * send transactions.
 */
package app.erc20.send

import app.exchange4.SendState
import app.evm.data.EvmDataGateway
import javax.inject.Inject

class SendDependencies2 @Inject constructor(

    val sendRepository: SendState,
    val evmGateway: EvmDataGateway

)
