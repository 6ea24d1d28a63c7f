package wallet.doge

import app.transfer.BaseTransferCriteria
import java.math.BigDecimal
import wallet.doge.ChainOptions as DogeService
import wallet.doge.DogeFee as FeeOption

data class DogeTransferCriteria(

    override val sendWallet: DogeService,
    private val sendAmount: BigDecimal,
    private val receiveAddress: String,
    private val fee: FeeOption
) : BaseTransferCriteria(
    sendWallet, sendAmount, receiveAddress, fee
) {
    override fun toString() =
        "DogeTransferCriteriaEntity(sendWallet=$sendWallet, sendAmount=$sendAmount, receiveAddress=$receiveAddress$fee)"

    /** The amount to send, readable outside (doge.fee.TransactionBuilder reads it as sendAmount). */
    val amountToSend: BigDecimal get() = sendAmount

    /** The receiver's address, readable outside. */
    val receiverAddress: String get() = receiveAddress

    /** The chosen fee, readable outside. */
    val chosenFee: FeeOption get() = fee
}
