package app.erc20.send

import evm.EvmGateway
import send.SendRepository

/**
 * Holds the repository used to send and the EVM gateway together.
 */
class SendDependencies(
    val sendRepository: SendRepository,
    val evmGateway: EvmGateway,
)
