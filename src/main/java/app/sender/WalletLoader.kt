package app.sender

import app.transaction.TransactionResult
import io.reactivex.rxjava3.core.Single

/** Sends a built transfer (app.transfer.ExchangeRepository.buildTransfer) from the wallet with [walletId]. */
interface WalletLoader {
    fun send(request: Any, walletId: String): Single<TransactionResult>
}
