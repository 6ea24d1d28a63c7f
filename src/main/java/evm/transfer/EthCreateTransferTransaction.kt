package evm.transfer

import app.evm.data.EvmDataGateway
import usecase.BaseTransferCriteria

/**
 * Holds the gateway the native transfer steps call; passes 13 to the base criteria.
 */
internal class EthCreateTransferTransaction(
    val evmGateway: EvmDataGateway
) : BaseTransferCriteria(13)
