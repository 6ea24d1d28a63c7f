package app.wallet.ripple

import app.transfer.TransactionReceiptPoster
import javax.inject.Provider
import ripple.RippleGateway

/** Makes the XRP account deletion ([DeleteRippleAccountUseCase]) over the root's ripple gateway. */
class FeeCalculatorProvider(
    private val rippleGateway: Provider<RippleGateway>,
    private val receiptPoster: TransactionReceiptPoster,
) : Provider<DeleteRippleAccountUseCase> {
    override fun get(): DeleteRippleAccountUseCase = DeleteRippleAccountUseCase(rippleGateway.get(), receiptPoster)
}
