/*
 * Refreshes a Bitcoin account from its extended public key: it fetches and stores unspent outputs
 * and address transactions, derives confirmed and pending totals, updates the balance, then
 * signals the Completable emitter.
 */
package app.wallet.sync

import app.rx5.RxErrorHandler
import io.reactivex.rxjava3.core.CompletableEmitter
import wallet.bitcoin2.BtcWallet
import java.math.BigInteger

internal suspend fun syncByXpub(
    useCase: SyncBtcWalletUseCase,
    account: BtcWallet,
    emitter: CompletableEmitter
) {
    try {
        val unspentList = useCase.modernBtcGateway.fetchUtxos(account)
        useCase.modernBtcGateway.saveUtxos(
            unspentList, account.addressType
        )

        val transactionList =
            useCase.modernBtcGateway.fetchAddressTransactions(account)
        useCase.modernBtcGateway.saveAddressTransactions(
            txs = transactionList, addressType = account.addressType,
        )

        // Transactions with a positive block height count as received, and a height of zero or
        // below counts as pending, so each value lands in exactly one total.
        val receiveAmount = transactionList.filter { it.blockHeight > BigInteger.ZERO }
            .fold(initial = BigInteger.ZERO) { total, tx -> total + tx.value }
        val pendingReceiveAmount = transactionList.filter { it.blockHeight <= BigInteger.ZERO }
            .fold(initial = BigInteger.ZERO) { total, tx -> total + tx.value }

        useCase.modernBtcGateway.updateBalance(
            receiveAmount,
            pendingReceiveAmount,
            account
        )

    } catch (throwable: Exception) {
        // If the emitter is not disposed, the error goes to it, or to RxErrorHandler when
        // tryOnError refuses it; the early return skips completion.
        if (!emitter.isDisposed)
            if (!emitter.tryOnError(throwable)) RxErrorHandler.onError(throwable)
        return
    }

    try {
        if (!emitter.isDisposed) emitter.onComplete()
    } catch (throwable: Exception) {
        if (!emitter.isDisposed)
            if (!emitter.tryOnError(throwable)) RxErrorHandler.onError(throwable)
    }
}
