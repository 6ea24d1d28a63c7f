package app.wallet.litecoin

import app.alerts.model.TransactionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a Litecoin transaction's details again (app.wallet.balance.LoadTransactionDetailsStep1Coroutine runs it on
 * the IO dispatcher): the stored transaction of the request's hash, read from the request's Litecoin wallet (the first
 * wallet when none has its id), mapped to the details' view model.
 */
class GetLtcTransactionCoroutine(
    private val dependencies: LtcTransactionDependencies,
    private val request: TransactionViewModel,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val wallets = dependencies.walletRepository.getWallets()
        val wallet = wallets.firstOrNull { it.id == request.walletId } ?: wallets.first()
        val transaction = dependencies.walletRepository.fetchLtc(request.additionalInfo.hash, wallet)
        return dependencies.txViewModelMapper.mapTx(transaction) as TransactionViewModel
    }
}
