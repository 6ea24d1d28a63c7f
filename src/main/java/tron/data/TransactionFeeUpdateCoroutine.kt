package tron.data

import app.transactions2.TrcTxFeeModel

/**
 * Sets the fee's raw amount on the stored transfer [walletId] (a transaction hash): the TRX one,
 * then the TRC-20 one.
 */
suspend fun TronDataGateway.updateTransactionFee(request: TrcTxFeeModel, walletId: String) {
    val amount = request.rawAmount
    tronTransactionDao.updateFee(amount, walletId)
    trc20TokenTaskRepository.updateFee(amount, walletId)
}
