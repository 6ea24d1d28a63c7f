package wallet.doge

import app.transfer.BaseTransferCriteria
import java.math.BigDecimal

data class DogeTransferCriteria(

    private val sendWallet: DogeService,
    private val sendAmount: BigDecimal,
    private val receiveAddress: String,
    private val fee: FeeOption
) : BaseTransferCriteria(
    sendWallet, sendAmount, receiveAddress, fee
) {
    override fun getSendWallet() = sendWallet

    override fun toString() =
        "DogeTransferCriteriaEntity(sendWallet=$sendWallet, sendAmount=$sendAmount, receiveAddress=$receiveAddress$fee)"
}
