package app.transaction4

import transfer.BaseTransferCriteria
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * Passes the token itself as the wallet, so wallet() returns the same SolanaToken that was given
 * as sendWallet.
 */
class SendRequest(val sendWallet: SolanaToken, val sendAmount: BigDecimal, val receiveAddress: String, fee: FeeOption) : BaseTransferCriteria(sendWallet, sendAmount, receiveAddress, fee) {

    override fun wallet(): Wallet = sendWallet

}
