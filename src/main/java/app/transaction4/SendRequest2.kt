/*
 * Carries a Solana transfer request: the wallet is narrowed to SolanaWallet, and amount, address
 * and fee are forwarded to BaseTransferCriteria.
 */
package app.transaction4

import app.transfer.BaseTransferCriteria
import app.wallet10.Wallet
import java.math.BigDecimal

class SolanaTransferCriteria(
        override val sendWallet: SolanaWallet,
        val sendAmount: BigDecimal,
        val receiveAddress: String,
        fee: FeeOption): BaseTransferCriteria(sendWallet, sendAmount, receiveAddress, fee)
{
}
