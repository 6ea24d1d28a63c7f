package evm.transfer

import app.evm.data.EvmDataGateway
import usecase.BaseTransferCriteria

/**
 * Holds the gateway the Eth20 steps call; passes 13 to the base criteria.
 */
internal class Eth20CreateTransferTransaction(
    val evmGateway: EvmDataGateway
) : BaseTransferCriteria(13)
