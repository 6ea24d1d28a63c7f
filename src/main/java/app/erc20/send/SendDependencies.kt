/*
 * Holds the send repository and the EVM data gateway that PipelineStep kind 0 reads.
 */
package app.erc20.send

import app.evm.data.EvmDataGateway as EvmGateway
import app.exchange4.SendState as SendRepository

class SendDependencies(
    val sendRepository: SendRepository,
    val evmGateway: EvmGateway,
)
