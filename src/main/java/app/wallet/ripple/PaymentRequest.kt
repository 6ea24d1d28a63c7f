/*
 * Holds a Ripple payment's wallet, receiver address, optional destination tag and amount.
 */
package app.wallet.ripple

import java.math.BigDecimal
import ripple.RippleWallet

class PaymentRequest(val wallet: RippleWallet, val receiverAddress: String, val destinationTag: Long?, val amount: BigDecimal)
