package app.transfer

import app.fee4.FeeLevelHolder
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * A send as the user entered it: the wallet sent from, the amount, the receiver and the chosen fee.
 * Each chain's criteria class narrows [sendWallet] to its wallet type and keeps the other values.
 */
abstract class BaseTransferCriteria(
    open val sendWallet: Wallet,
    sendAmount: BigDecimal,
    receiveAddress: String,
    fee: FeeLevelHolder,
) {
    /** Where a chain of [combine] calls starts (app.misc.HelperFunctions.combineCriteria): this send itself. */
    fun base(): BaseTransferCriteria = this

    /** The later send's criteria stand for both: this base keeps no values of its own beyond [sendWallet] to merge. */
    fun combine(other: BaseTransferCriteria): BaseTransferCriteria = other
}
