package app.errors

import app.bitcoin.LtcTransferCriteria
import app.errors.LtcCreateTransferTransaction as CreateTransferTransaction
import app.litecoin.data.LtcDataGateway
import app.litecoin.data.getChangeAddress

/**
 * Returns the change address for the criteria's wallet.
 */
internal suspend fun createTransfer(gateway: CreateTransferTransaction, criteria: LtcTransferCriteria) =
    (gateway.litecoinGateway as LtcDataGateway).getChangeAddress(criteria.sendWallet)
