package app.rx3

import app.exchange4.SendState as SendFlowRepository
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/**
 * The send form's values a sent transfer is shared with, in the order TorchEnableTask takes them
 * (TransactionShareUseCase.prepareTransfer): the wallet, the amount, the receiver's address and the
 * sent hash (SendCompletionConsumer keeps it in the form's memo). Each is the form's current value.
 */
class AmountProps(private val form: SendFlowRepository) {
    val balancePrice: Single<Wallet> get() = form.wallet.firstOrError()
    val fiatPrice: Single<BigDecimal> get() = form.amount.firstOrError()
    val cryptoAmount: Single<String> get() = form.address.firstOrError()
    val fiatAmount: Single<String> get() = form.memo.firstOrError()
}
