/*
 * Bundles a Cardano token send request: wallet, amount, receiving address, fee and a send-all
 * flag. The first four are passed on to BaseTransferCriteria.
 */
package app.ada

import app.criteria.BaseTransferCriteria
import app.wallet10.Wallet
import java.math.BigDecimal

data class CardanoTokenTransferCriteriaEntity(
    override val sendWallet: CardanoToken,
    val sendAmount: BigDecimal,
    val receiveAddress: String,
    val fee: AdaFeeEntity,
    val sendAll: Boolean
) : BaseTransferCriteria(sendWallet, sendAmount, receiveAddress, fee) {
    fun getWallet(): Wallet = sendWallet
}
