package app.exchange.jalveno

import app.fee4.FeeDetails
import app.wallet10.Wallet

/**
 * Order data ready to send from sendWallet, with its fee; T (the order or its calculated fee) is covariant.
 */
data class JalvenoTransferTxEntity<out T>(
        val sendWallet: Wallet,
        val createOrderData: T,
        val feeDetails: FeeDetails,
        val isSendAll: Boolean
) {
    /** The order, under the name the jalveno swap steps read it by (app.jalveno.SwapViewModel, SwapParamsSubmitter). */
    val entity: T get() = createOrderData
}
