package app.ton2

import transfer.BaseTransferCriteria
import app.wallet10.Wallet
import java.math.BigDecimal

class TransferRequest(
    val sendWallet: TonWallet,
    val sendAmount: BigDecimal,
    val receiveAddress: String,
    fee: TransferFee
) : BaseTransferCriteria(
    sender = sendWallet,
    receivingAddress = receiveAddress,
    fee = fee,
    amount = sendAmount
) {
    /**
     * Returns sendWallet itself, so callers receive the TonWallet as the sending wallet without a
     * cast.
     */
    override fun getWallet(): Wallet {
        return sendWallet
    }
}
