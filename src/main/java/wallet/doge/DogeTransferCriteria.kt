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
}
