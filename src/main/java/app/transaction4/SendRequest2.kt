package app.transaction4

import transfer.BaseTransferCriteria
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * Holds the criteria for a send from a SolanaWallet, with the fee passed through to
 * BaseTransferCriteria.
 */
class SolanaTransferCriteria(
        val sendWallet: SolanaWallet,
        val sendAmount: BigDecimal,
        val receiveAddress: String,
        fee: BitcoinCashDataGateway): BaseTransferCriteria(sendWallet, sendAmount, receiveAddress, fee)
{
    /**
     * Returns the wallet with its narrower SolanaWallet type.
     */
    override fun getWallet(): Wallet = sendWallet
}
