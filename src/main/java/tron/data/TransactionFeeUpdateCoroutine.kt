package tron.data

import app.transactions2.TrcTxFeeModel

/**
 * The config fetch runs before the balance fetch, and both receive the same raw amount and wallet
 * ID.
 */
suspend fun TronDataGateway.updateTransactionFee(request: TrcTxFeeModel, walletId: String) {
    val amount = request.rawAmount
    fetchConfigUseCase.fetch(amount, walletId)
    transactionRepository.fetchBalance(amount, walletId)
}
