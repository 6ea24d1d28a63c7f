/*
 * Packs a TON send wallet, decimal amount, receive address and fee into the shared transfer base
 * class; getWallet returns the send wallet typed as a plain Wallet.
 */
package app.ton2

import app.transfer.BaseTransferCriteria
import app.wallet10.Wallet
import java.math.BigDecimal

class TransferRequest(
    override val sendWallet: TonWallet,
    val sendAmount: BigDecimal,
    val receiveAddress: String,
    fee: TransferFee
) : BaseTransferCriteria(
    sendWallet = sendWallet,
    receiveAddress = receiveAddress,
    fee = fee,
    sendAmount = sendAmount
) {
    fun getWallet(): Wallet {
        return sendWallet
    }
}
