package app.errors

import app.bitcoin.LtcTransferCriteria

/**
 * Returns the change address for the criteria's wallet.
 */
internal suspend fun createTransfer(gateway: CreateTransferTransaction, criteria: LtcTransferCriteria) =
    gateway.gateway.getChangeAddress(criteria.wallet)
