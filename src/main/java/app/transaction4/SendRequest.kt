package app.transaction4

import app.transfer.BaseTransferCriteria
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * Passes the token itself as the wallet: sendWallet is the same SolanaToken that was given,
 * narrowed from the base type.
 */
class SendRequest(override val sendWallet: SolanaToken, val sendAmount: BigDecimal, val receiveAddress: String, fee: FeeOption) : BaseTransferCriteria(sendWallet, sendAmount, receiveAddress, fee)
