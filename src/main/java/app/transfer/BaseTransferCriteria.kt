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
)
