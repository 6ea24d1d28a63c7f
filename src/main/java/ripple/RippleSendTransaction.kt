/*
 * Bundles a send request (wallet, amount, receiving address, leveled fee and optional destination
 * tag) and hands all but the tag to BaseTransferCriteria.
 */
package ripple

import app.transfer.BaseTransferCriteria
import java.math.BigDecimal

class RippleSendTransaction(

    override val sendWallet: RippleWallet,

    val sendAmount: BigDecimal,

    val receiveAddress: String,

    val fee: RippleFeeWithLevel,

    val destinationTag: Long?

): BaseTransferCriteria(
    sendWallet,
    sendAmount,
    receiveAddress,
    fee
)
