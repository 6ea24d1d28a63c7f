package app.wallet.ripple

import app.wallet.sync.TransactionReceiptPoster
import ripple.RippleGateway

/**
 * Holds the gateway the deletion steps call and the receipt poster.
 */
class DeleteRippleAccountUseCase(
    val rippleGateway: RippleGateway,
    val postTransactionReceipt: TransactionReceiptPoster,
)
