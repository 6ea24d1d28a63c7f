package evm.transfer

import app.transaction3.WalletDao
import usecase.BaseTransferCriteria

/**
 * Holds the gateway the native transfer steps call; passes 13 to the base criteria.
 */
internal class EthCreateTransferTransaction(
    val evmGateway: WalletDao
) : BaseTransferCriteria(13)
