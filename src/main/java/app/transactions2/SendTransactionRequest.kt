/*
 * Bundles the token, amount, receive address and Tron resource fee into transfer criteria for
 * BaseTransferCriteria.
 */
package app.transactions2

import app.transfer.BaseTransferCriteria
import java.math.BigDecimal

class SendTransactionRequest(
  override val sendWallet: Trc20Token,
  val sendAmount: BigDecimal,
  val receiveAddress: String,
  val fee: TronResourceFee
) : BaseTransferCriteria(sendWallet, sendAmount, receiveAddress, fee)
